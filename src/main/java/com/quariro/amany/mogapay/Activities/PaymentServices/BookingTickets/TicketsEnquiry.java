/*
 * Collects an order number, plus a mobile number for one service, for a ticket service chosen by
 * intent extras, then sends an invoice enquiry with the stored user credentials. onCreate sets the
 * layout, and bindViews looks up views and calls configureService, which reads the extras, loads
 * the session and adjusts labels. setListeners wires the back button and result layout to their
 * listener classes. sendEnquiry posts the request, and TicketsEnquiryResponseCallback handles the
 * reply asynchronously.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class TicketsEnquiry extends BaseActivity {
    private TextView toolbarTitle;
    private ImageView backButton;
    EditText orderNumberInput, mobileNumberInput;
    private LinearLayout mobileNumberLayout;
    UserSession userSession;
    private String userToken, userId;
    LinearLayout resultLayout;
    private TextView resultNameText;
    /**
     * Only mobileNumber gets an initializer; serviceId, serviceName and orderNumber start as null
     * until assigned.
     */
    String serviceId, serviceName, orderNumber, mobileNumber = "";
    DialogHelper progressHelper;

    private void configureService() {
        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        toolbarTitle.setText(serviceName);

        loadUserInfo();
        // Requires the "serviceID" extra, because switching on a null String throws
        // NullPointerException. Ids other than 310, 311 and 312 leave the label and mobile field
        // as the layout defines them.
        switch (serviceId) {
            case "310":
                resultNameText.setText(getResources().getString(R.string.orderNumber));
                break;
            case "311":
                resultNameText.setText(getResources().getString(R.string.returnedNumber));
                break;
            case "312":
                resultNameText.setText(getResources().getString(R.string.code));
                // Only service 312 shows the mobile field, which matches the one case where
                // sendEnquiry reads it.
                mobileNumberLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    final void sendEnquiry() {
        // mobileNumber stays "" unless the service is 312, which also sends the mobile field's
        // text.
        if (serviceId.equals("312"))
            mobileNumber = mobileNumberInput.getText().toString();

        // Uses the userId and userToken loaded in configureService, so it must run after onCreate.
        // enqueue returns at once, and the result arrives later in the callback.
        ApiClient.getInstance().createService().getInvoice("v2", "", userId,
                userToken, serviceId, orderNumber,mobileNumber)
                .enqueue(new TicketsEnquiryResponseCallback(TicketsEnquiry.this));
    }


    private void loadUserInfo() {
        userSession = new UserSession(this);
        userToken = userSession.getSecretKey();
        userId = userSession.getUserId();
    }

    private void bindViews() {
        toolbarTitle = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        orderNumberInput = (EditText) findViewById(R.id.txtNum);
        resultLayout = (LinearLayout) findViewById(R.id.show_res);
        resultNameText = (TextView) findViewById(R.id.textName);
        mobileNumberInput = (EditText) findViewById(R.id.mobileNumber);
        mobileNumberLayout = (LinearLayout) findViewById(R.id.layoutMobileNum);

        configureService();
    }

    private void setListeners() {
        backButton.setOnClickListener(new TicketsEnquiryBackListener(this));
        resultLayout.setOnClickListener(new TicketsEnquirySubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_tickets);
        bindViews();
        setListeners();
    }
}
