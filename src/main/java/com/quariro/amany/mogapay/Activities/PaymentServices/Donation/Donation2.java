/*
 * Shows the donation provider list and passes the chosen provider to the enquiry screen. onCreate
 * inflates the layout. bindViews finds the views and then starts initScreen, which reads the
 * session credentials, runs the privilege check and, when a network is available, queues the
 * provider request whose reply goes to DonationCallback. This activity is the adapter's selection
 * listener, so a tap arrives at onProviderSelected, which opens Donation2Enquiry with the provider
 * id and name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProviderAdapter;
import app.api.net.ApiClient;
import payment.provider.ProviderListItem;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.PrivilegePrefs;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;
import java.util.List;

public class Donation2 extends BaseActivity implements ProviderAdapter.ProviderSelectListener {

    List<ProviderListItem> providerItems;
    ProviderAdapter providerAdapter;
    RecyclerView donationList;
    LinearLayout progressLayout;
    /**
     * Copied from the session by loadUserSession and sent with the provider request.
     */
    private String secretKey;
    private String userId;
    private ImageView backButton;
    private TextView titleView;

    /**
     * Starts the provider-loading flow on this screen.
     */
    private void initScreen() {
        // loadUserSession must run before fetchProviders, because the request sends secretKey and
        // userId. The privilege check does not stop the fetch; it only hides the list and
        // the progress views.
        titleView.setText(getResources().getString(R.string.donation2));
        loadUserSession();
        hideUnavailableProviders();
        // With no network the request is never queued, so the list stays empty and only the toast
        // appears.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            fetchProviders();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }

    private void fetchProviders() {
        // enqueue returns without waiting, and the reply reaches DonationCallback, which is given
        // this activity.
        ApiClient.getInstance().createService()
                .getDonationsList(secretKey, userId)
                .enqueue(new DonationCallback(this));
    }

    private void loadUserSession() {
        UserSession userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
    }


    /*================================================
        Findviews && Initailization
   =================================================*/
    private void bindViews() {
        donationList = findViewById(R.id.recycleDonation2);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        progressLayout = findViewById(R.id.linProgressDonation);
        // initScreen runs last because hideUnavailableProviders changes the visibility of
        // donationList and progressLayout, so those views must already be found.
        initScreen();
    }


    /*================================================
        Click Listeners
   =================================================*/
    private void bindListeners() {
        backButton.setOnClickListener(new GoHomeListener(this));
    }

    /**
     * Hides the donations list and shows a toast if service 183 is disabled for this user.
     */
    private void hideUnavailableProviders() {
        DialogHelper util = new DialogHelper(this);
        PrivilegePrefs config = new PrivilegePrefs(this);
        ArrayList<String> privileges = config.getPrivileges();

        // The loop does not stop at the first match, so several entries whose digits are 183 each
        // show the toast again.
        for (int i = 0; i < privileges.size(); i++) {

            String value = util.stripDigits(privileges.get(i));

            // Only the digits of the entry are kept, so an entry x1y8z3 gives 183. The views are
            // hidden only when those digits are exactly 183 and the stripped text equals false.
            String id = privileges.get(i).replaceAll("[^0-9]", "");
            if (id.equals("183") && value.equals("false")) {
                donationList.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(this, getResources().getString(R.string.notAvaliable), Toast.LENGTH_LONG).show();
            }
        }
    }


    /*================================================
       onCreate
   =================================================*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because its findViewById calls search this
        // layout.
        setContentView(R.layout.activity_donation2);
        bindViews();
        bindListeners();

    }

    @Override
    public void onProviderSelected(String providerId, String providerName) {
        Intent donationIntent = new Intent(this, Donation2Enquiry.class);
        donationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // These extra keys are the ones Donation2Enquiry.initData reads back.
        donationIntent.putExtra("ServiceProviderID", providerId);
        donationIntent.putExtra("ServiceProviderName", providerName);
        startActivity(donationIntent);
    }
}
