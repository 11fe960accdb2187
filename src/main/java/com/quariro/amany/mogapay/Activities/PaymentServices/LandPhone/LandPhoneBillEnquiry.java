/*
 * Screen for a land phone bill enquiry. onCreate inflates the layout, binds the views, and wires
 * the back and enquiry buttons to GoHomeClickListener and SubmitClickListener. sendEnquiry queues
 * a getInvoice call with the stored user id and token and the landPhone field, and
 * BillEnquiryCallback receives the reply.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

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

public class LandPhoneBillEnquiry extends BaseActivity {


    private ImageView backButton;
    private TextView titleView;

    LinearLayout enquiryButton;
    EditText phoneInput, govCodeInput;
    /**
     * sendEnquiry reads landPhone exactly as it is, so it must be assigned before that call.
     */
    String phoneNumber, landPhone;

    private String userId, userToken;
    UserSession userInfo;
    DialogHelper dialogHelper;

    private void setupToolbar() {
        titleView.setText(getResources().getString(R.string.land_Phone_Bill));
        // The credentials are loaded during bindViews, so userId and userToken are set before
        // setListeners makes the enquiry button active.
        loadUserInfo();


    }

    final void sendEnquiry() {
        ApiClient.getInstance()
                .createService()
                .getInvoice("v2", "", userId, userToken, "1", landPhone, "")
                .enqueue(new BillEnquiryCallback(this));


    }

    private void loadUserInfo() {
        userInfo = new UserSession(this);
        userToken = userInfo.getSecretKey();
        userId = userInfo.getUserId();
    }


    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        enquiryButton = (LinearLayout) findViewById(R.id.enquiry_land_phone_bill);
        phoneInput = (EditText) findViewById(R.id.phone_land_bill);
        govCodeInput = (EditText) findViewById(R.id.code_gov_land_bill);
        // setupToolbar must run after titleView is looked up, because it writes the title text
        // into it.
        setupToolbar();
    }

    private void setListeners() {
        backButton.setOnClickListener(new GoHomeClickListener(this));
        enquiryButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_phone_bill);
        bindViews();
        // Listeners are attached only after bindViews, since they need backButton and
        // enquiryButton to be set.
        setListeners();
    }
}
