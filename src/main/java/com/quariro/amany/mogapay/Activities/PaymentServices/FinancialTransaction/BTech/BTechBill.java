/*
 * Shows the bill lookup screen and sends an invoice lookup for the entered code, signed with the
 * user id and secret key read from the session. onCreate inflates the layout and calls bindViews,
 * which finds the views and, through setupTitle, loads the credentials. Only after that are the
 * click listeners attached, so a click cannot reach requestBill before userId and secretKey are
 * set. The lookup runs asynchronously, and its reply goes to a separate callback object that holds
 * this activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class BTechBill extends BaseActivity {

    EditText codeInput;
    LinearLayout enquiryButton;
    /**
     * requestBill sends whatever this field holds at the moment it is called.
     */
    String code;
    private ImageView backButton;
    private String secretKey, userId;
    UserSession session;
    DialogHelper progressHelper;
    private TextView titleView;
    /**
     * Fixed service code sent with every lookup; the payment screen sends the same value.
     */
    private final String serviceCode = "236";

    private void setupTitle() {
        String titleStr = getResources().getString(R.string.bTech);
        titleView.setText(titleStr);

        // Credentials are loaded inside title setup, so any change to bindViews or setupTitle must
        // keep this call ahead of setListeners.
        loadUserInfo();

        titleStr = getResources().getString(R.string.bTech);
        titleView.setText(titleStr);
    }

    /**
     * Uses userId and secretKey loaded during bindViews, so it only works after onCreate; the
     * reply is handled by BTechBillCheckCallback.
     */
    final void requestBill () {
        //get api object and call the api request
        ApiClient.getInstance().createService().getInvoice("v2", "", userId, secretKey, serviceCode, code, "").enqueue(new BTechBillCheckCallback(this));
    }

    private void loadUserInfo() {
        session = new UserSession(this);
        secretKey = session.getSecretKey();
        userId = session.getUserId();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        codeInput = (EditText) findViewById(R.id.codeBTeck);
        enquiryButton = (LinearLayout) findViewById(R.id.enquiryBTech);
        setupTitle();
    }

    private void setListeners() {
        enquiryButton.setOnClickListener(new BTechBillPayClickListener(this));
        backButton.setOnClickListener(new BTechBillBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btech_bill);

        bindViews();

        setListeners();
    }
}
