/*
 * Collects a national number and a mobile number for one service and sends a bill enquiry to the
 * API. The service id and title come from the launching intent, and the credentials come from the
 * stored user session. onCreate binds the views, and bindViews then loads the intent data and the
 * user info in that order, so the title view exists before it is set. sendEnquiry enqueues the
 * request with an EnquiryBillCallback built with this activity, and a submit listener on the
 * result layout starts the flow.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

public class EngineersSyndicateEnquiry extends BaseActivity {


    /**
     * These fields are package-private, so the listener and callback classes built with this
     * activity can read them. nationalNumber and mobileNumber are sent as they stand at the moment
     * sendEnquiry runs.
     */
    String  serviceId, nationalNumber, mobileNumber, serviceName;

    EditText nationalNumberField, mobileNumberField;

    DialogHelper utils;

    UserSession userSession;
    private TextView titleView;
    private ImageView backButton;
    LinearLayout resultLayout;

    /**
     * Must run after titleView is bound. It also calls loadUserInfo, so the credentials are ready
     * before any enquiry can be sent.
     */
    private void loadIntentData() {
        utils = new DialogHelper(this);
        serviceId = getIntent().getStringExtra("ServiceID");
        serviceName = getIntent().getStringExtra("ServiceName");
        titleView.setText(serviceName);
        loadUserInfo();

    }

    private void loadUserInfo() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
    }

    /**
     * The request is sent asynchronously. Its result goes to EnquiryBillCallback, not back to this
     * method.
     */
    final void sendEnquiry() {
        ApiClient.getInstance().createService()
                .getInvoice("v2",
                        "", userId, secretKey, serviceId, nationalNumber, mobileNumber)
                .enqueue(new EnquiryBillCallback(this));
    }

    private String secretKey, userId;

    private void bindViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        nationalNumberField = findViewById(R.id.nationalNumber);
        resultLayout = findViewById(R.id.show_res);
        mobileNumberField = findViewById(R.id.mobileNumber);
        loadIntentData();
    }

    private void setListeners() {
        backButton.setOnClickListener(new EnquiryCategoryListener(this));
        // The submit listener is attached to the result layout itself, so that layout is the tap
        // target for sending the enquiry.
        resultLayout.setOnClickListener(new EnquirySubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineers_syndicate);
        bindViews();
        setListeners();

    }
}
