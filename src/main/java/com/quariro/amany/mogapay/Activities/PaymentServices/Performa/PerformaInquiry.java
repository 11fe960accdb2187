/*
 * Screen where the user enters a governorate code and a phone number to look up a pending proforma
 * bill. onCreate binds the views, and that step also sets the title and loads the auth token and
 * account id from UserSession. It then attaches the back and enquire listeners. The enquire
 * listener fills phoneNumber and govCode and calls sendInquiry, which enqueues the
 * getPendingProforma request with a PerformaInquiryCallback. The package-private fields are what
 * those helper classes read and write.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

public class PerformaInquiry extends BaseActivity {

    private TextView titleView;
    private ImageView backButton;
    UserSession sessionHelper;
    EditText phoneField;
    EditText govField;
    Button enquireButton;
    DialogHelper loadingDialog;
    private String accountId;
    private String authToken;
    String phoneNumber;
    String govCode;

    private void initToolbar() {
        titleView.setText(getResources().getString(R.string.performa));
        loadSession();
    }

    /**
     * Relies on phoneNumber and govCode being set by the caller and on loadSession having already
     * run during bindViews. The request is asynchronous, so the result reaches the screen only
     * through the callback.
     */
    final void sendInquiry() {
        ApiClient client = ApiClient.getInstance();
        client.createService().getPendingProforma(phoneNumber,
                govCode, authToken, accountId)
                .enqueue(new PerformaInquiryCallback(this));
    }

    private void loadSession() {
        sessionHelper = new UserSession(this);
        authToken = sessionHelper.getSecretKey();
        accountId = sessionHelper.getUserId();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        govField = findViewById(R.id.gov_performa);
        phoneField = findViewById(R.id.tele_performa);
        enquireButton = findViewById(R.id.enq_performa);
        // Called after the lookups because it writes to titleView and triggers session loading.
        initToolbar();
    }

    private void setupListeners() {
        backButton.setOnClickListener(new InquiryBackListener(this));
        enquireButton.setOnClickListener(new InquiryEnquireListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performa_inquiry);
        bindViews();
        setupListeners();
    }
}
