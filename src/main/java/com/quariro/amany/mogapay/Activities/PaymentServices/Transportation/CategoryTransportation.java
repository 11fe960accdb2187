/*
 * Shows a menu of six transport payment cards, hides those that the stored privileges mark as
 * disabled, and sends each tap to a listener that opens the matching enquiry screen. onCreate
 * inflates the layout. findViews then binds the views and runs the privilege check. Listeners are
 * attached only after that, so every card field is set before anything uses it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Transportation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class CategoryTransportation extends BaseActivity {
    /**
     * Each card matches exactly one service ID in hideIfDisabled and one click listener in
     * setClickListeners.
     */
    private CardView captainCareemDepositCard, uberpartnersDepositCard, uberbusDuesCard, careemClientDepositCard, goBusCard, myBusCard;
    private ImageView backButton;
    private TextView titleView;

    private void setupToolbar() {
        titleView.setText(getResources().getString(R.string.transportation));
        hideUnavailableCards();
    }

    /**
     * Reads the saved privilege list. The digits of each entry give its service ID, and whatever
     * stripDigits returns gives its status. An empty list hides nothing.
     */
    private void hideUnavailableCards() {
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(this);
        ArrayList<String> permissionList = privilegePrefs.getPrivileges();
        DialogHelper dialogHelper = new DialogHelper(this);

        for (int i = 0; i < permissionList.size(); i++) {
            String status = dialogHelper.stripDigits(permissionList.get(i));
            // Keeps every digit in order, so "373false" gives "373". Digits split by letters are
            // joined, so "3a7b3" also gives "373".
            String serviceId = permissionList.get(i).replaceAll("[^0-9]", "");
            hideIfDisabled(serviceId, status);
        }
    }

    /**
     * Hides the card for a known ID only when the status is exactly "false". Any other status or
     * an unknown ID leaves the card as it is, and a duplicate entry just hides the same card
     * again.
     */
    private void hideIfDisabled(String serviceId, String status) {
        if (serviceId.equals("373") && status.equals("false"))
            captainCareemDepositCard.setVisibility(View.GONE);
        else if (serviceId.equals("374") && status.equals("false"))
            careemClientDepositCard.setVisibility(View.GONE);

        else if (serviceId.equals("288") && status.equals("false"))
            uberpartnersDepositCard.setVisibility(View.GONE);


        else if (serviceId.equals("289") && status.equals("false"))
            uberbusDuesCard.setVisibility(View.GONE);

        else if (serviceId.equals("246") && status.equals("false"))
            goBusCard.setVisibility(View.GONE);

        else if (serviceId.equals("311") && status.equals("false"))
            myBusCard.setVisibility(View.GONE);

    }

    private void findViews() {
        captainCareemDepositCard = findViewById(R.id.careemCaptainDeposit);
        careemClientDepositCard = findViewById(R.id.careemClientDeposit);
        uberbusDuesCard = findViewById(R.id.uberbusDues);
        uberpartnersDepositCard = findViewById(R.id.depositUberpartners);
        goBusCard = findViewById(R.id.goBus);
        myBusCard = findViewById(R.id.mybus);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        // Runs after every card field is bound, because the privilege check hides cards through
        // those fields.
        setupToolbar();
    }

    private void setClickListeners() {
        careemClientDepositCard.setOnClickListener(new CareemClientDepositClickListener(this));
        captainCareemDepositCard.setOnClickListener(new CaptainCareemDepositClickListener(this));
        uberbusDuesCard.setOnClickListener(new UberbusDuesClickListener(this));
        uberpartnersDepositCard.setOnClickListener(new UberpartnersDepositClickListener(this));
        goBusCard.setOnClickListener(new GoBusClickListener(this));
        myBusCard.setOnClickListener(new MyBusClickListener(this));
        backButton.setOnClickListener(new HomeButtonClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViews, or the findViewById lookups there find nothing.
        setContentView(R.layout.activity_category_transportation);
        findViews();
        setClickListeners();
    }
}
