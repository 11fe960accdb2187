/*
 * Screen where the user enters a bill number for the chosen provider and requests its invoice. It
 * receives the provider and bill ids from GeneralFacilitiesCompanies as extras and loads the
 * stored credentials. sendEnquiry passes all of these, together with the number, to the invoice
 * endpoint. The reply goes to EnquiryResponseCallback along with the number.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class GeneralFacilitiesEnquiry extends BaseActivity {
    private TextView titleText;
    private ImageView backButton;
    LinearLayout enquiryButton;
    EditText numberInput;


    private String secretKey, userId;

    /**
     * The empty defaults are replaced by getStringExtra, which returns null for any extra the
     * intent lacks.
     */
    String serviceId = "", title, billsId = "", billsName = "";
    DialogHelper dialogHelper;
    UserSession sessionStore;

    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        serviceId = getIntent().getStringExtra("serviceID");
        billsId = getIntent().getStringExtra("billsID");
        billsName = getIntent().getStringExtra("billsName");
        titleText.setText(title);

        // Credentials are loaded here, during bindViews, so they are in place before any click can
        // reach sendEnquiry.
        loadCredentials();

    }

    private void loadCredentials() {
        sessionStore = new UserSession(this);
        this.secretKey = sessionStore.getSecretKey();
        this.userId = sessionStore.getUserId();
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        numberInput = (EditText) findViewById(R.id.num_elect);
        enquiryButton = (LinearLayout) findViewById(R.id.enquiry_elect);

        readIntentExtras();


    }

    private void setupListeners() {
        Log.e("** resposne", "EnterJere");
        backButton.setOnClickListener(new CompaniesReturnOpener(this));

        enquiryButton.setOnClickListener(new EnquirySubmitClick(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_facilities_enquiry);

        bindViews();
        setupListeners();
    }

    /**
     * The first argument is the fixed version string "v2" and the last is an empty string.
     * billNumber is also handed to the callback.
     */
    final void sendEnquiry(String billNumber) {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.createService().getInvoice("v2", serviceId, userId, secretKey, billsId, billNumber, "")
                .enqueue(new EnquiryResponseCallback(this, billNumber));

    }
}
