/*
 * Deposit enquiry screen: onCreate inflates the layout, binds the views, loads the session's
 * secret key and user id, then attaches separate listener classes to the back and enquiry buttons.
 * sendEnquiry sends a "v2" getInvoice request with the stored amount, user id, key, fixed service
 * id and phone number. It hands the asynchronous response to a DepositVodafoneCashEnquiryCallback
 * that holds this activity. phoneNumber and depositAmount are read from fields, not from the
 * inputs, so whoever calls sendEnquiry must copy the inputs into them first.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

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

public class DepositVodafoneCashEnquiry extends BaseActivity {
    private String userId;

    private ImageView backButton;

    EditText depositValueInput;

    LinearLayout enquiryButton;

    EditText phoneNumberInput;
    DialogHelper paymentTask ;

    private TextView titleView;

    private String secretKey;
    UserSession userSession;
    String phoneNumber,depositAmount;

    String serviceId = "459";



    /**
     * Also loads the session, so secretKey and userId get set during bindViews.
     */
    private void setupTitle() {
        loadUserSession();
        TextView textView = titleView;
        textView.setText(getResources().getText(R.string.depositVodafoneCash));
    }

    /**
     * Uses depositAmount and phoneNumber as stored in the fields; they must be set before this call, otherwise
     * null is sent.
     */
    final void sendEnquiry() {
                ApiClient.getInstance().createService().getInvoice("v2",depositAmount, userId,secretKey,serviceId,phoneNumber,"").enqueue(new DepositVodafoneCashEnquiryCallback(this));
    }

    private void loadUserSession() {
        userSession = new UserSession(this);
        secretKey = userSession.getSecretKey();
        userId = userSession.getUserId();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        phoneNumberInput = (EditText) findViewById(R.id.phoneNumber);
        depositValueInput = (EditText) findViewById(R.id.depositValue);
        enquiryButton = (LinearLayout) findViewById(R.id.enquiry);
        // Runs last, because it writes to titleView, which must already be found above.
        setupTitle();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new BackToCategoryListener(this));
        enquiryButton.setOnClickListener(new DepositClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_vodafone_cash_enquiry);
        // Order matters: views can only be found after setContentView, and bindListeners sets
        // listeners on backButton and enquiryButton, which stay null until bindViews runs.
        bindViews();
        bindListeners();
    }
}
