/*
 * Alazhar enquiry screen that reads the service id and name from the launching Intent and the
 * agent id and secret key from UserSession, then sends a v2 getInvoice request for an account.
 * findViews binds the views and chains into loadServiceInfo and then loadUserInfo, so the
 * credentials are ready before setListeners attaches the back and submit listeners.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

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

public class AlazharEnquiry extends BaseActivity {

    // UI objects
    private ImageView backButton;
    private TextView titleView;
    EditText accountInput;
    LinearLayout resultLayout;

    // Data
    private String secretKey;
    private String agentId;
    String serviceId;
    String serviceName;
    String accountNumber;
    DialogHelper dialogHelper;
    UserSession session;

    private void loadServiceInfo() {
        dialogHelper = new DialogHelper(this);
        // Get service ID and name
        serviceId = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        titleView.setText(serviceName);
        loadUserInfo();
    }

    /**
     * The result goes to AlazharEnquiryCallback. agentId and secretKey come from loadUserInfo, so
     * this must not run before findViews completes.
     */
    final void requestEnquiry() {
        // accountNumber is read from the field, not from accountInput, so it must already hold the
        // account to query. The empty strings fill the remaining request parameters.
        ApiClient.getInstance().createService().getInvoice("v2","",agentId,secretKey,serviceId,
                accountNumber,"").enqueue(new AlazharEnquiryCallback(this));
    }

    private void loadUserInfo() {
        session = new UserSession(this);
        // Get user ID and phone number
        secretKey = session.getSecretKey();
        agentId = session.getUserId();
    }

    private void findViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        resultLayout = findViewById(R.id.show_res);
        accountInput = findViewById(R.id.accNum);
        loadServiceInfo();   // Get service ID and name
    }

    private void setListeners() {
        backButton.setOnClickListener(new AlazharEnquiryBackListener(this));
        // The result layout, not a separate button, carries the submit listener.
        resultLayout.setOnClickListener(new AlazharEnquirySubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alazhr_enquiry);
        findViews();
        setListeners();
    }
}
