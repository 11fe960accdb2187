/*
 * Collects a phone number and sends a company invoice enquiry for it. onCreate binds the views,
 * loads the user id and secret key from UserSession, then attaches the click listeners.
 * EnquiryClickListener validates the input and calls requestEnquiry, and BillDetailsCallback
 * receives the reply.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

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

public class CompanyInvoiceEnquiry extends BaseActivity {

    /**
     * Package-private so EnquiryClickListener can read phoneInput and write enteredPhone,
     * enquiryButton and loadingDialog directly.
     */
    EditText phoneInput;
    Button enquiryButton;
    String enteredPhone;
    UserSession sessionStore;
    DialogHelper loadingDialog;
    private ImageView backButton;
    private String userId;
    private String secretKey;

    // getBillData -----------------------------------------------

    final void requestEnquiry() {
        // Sends the user id and secret key loaded by loadSession with enteredPhone, which
        // EnquiryClickListener sets just before calling this.
        ApiClient.getInstance().createService().getCompanyInvoices(userId, secretKey, enteredPhone)
                .enqueue(new BillDetailsCallback(this));
    }

    private void loadSession() {
        sessionStore = new UserSession(CompanyInvoiceEnquiry.this);
        secretKey = sessionStore.getSecretKey();
        userId = sessionStore.getUserId();
    }

    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.phone_company);
        enquiryButton = (Button) findViewById(R.id.enquiry_invoice);
        backButton = (ImageView) findViewById(R.id.back);
        final TextView title = (TextView) findViewById(R.id.titleToolbar);
        title.setText(getResources().getString(R.string.companyInvoices));

        // Runs at the end of binding so userId and secretKey are loaded before any click can
        // reach requestEnquiry.
        loadSession();
    }

    private void bindListeners() {

        backButton.setOnClickListener(new HomeClickListener(this));

        enquiryButton.setOnClickListener(new EnquiryClickListener(this));

    }

    /**
     * bindViews must run before bindListeners because the listeners attach to backButton and
     * enquiryButton, which stay null until findViewById fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_invoice);
        bindViews();
        bindListeners();
    }

}
