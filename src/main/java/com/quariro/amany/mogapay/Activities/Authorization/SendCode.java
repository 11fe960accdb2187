package com.quariro.amany.mogapay.Activities.Authorization;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

/**
 * Activation screen. The centre ID and device ID come from values that UserSession saved before
 * this screen opened.
 */
public class SendCode extends BaseActivity {

    Button sendButton, resendButton;
    EditText codeInput;
    DialogHelper loadingHelper;
    UserSession sessionManager;
    String enteredCode, deviceId;
    private LinearLayout loginLayout;
    private String pendingCenterId;

    private void initSession() {
        loadingHelper = new DialogHelper(this);
        sessionManager = new UserSession(this);
        // Read once at creation. Later changes to the session are not seen by this screen.
        deviceId = sessionManager.getDeviceId();
        pendingCenterId = sessionManager.getPendingCenterId();
    }

    final void verifyCode() {
        // The centre ID and device ID sent here are the values that were stored in the session.
        ApiClient.getInstance().createService().loginConfirmation(enteredCode, pendingCenterId, deviceId)
                .enqueue(new VerifyCodeCallback(this));
    }

    private void bindViews() {
        sendButton = (Button) findViewById(R.id.send);
        resendButton = (Button) findViewById(R.id.resend);
        codeInput = (EditText) findViewById(R.id.code);
        loginLayout = (LinearLayout) findViewById(R.id.login);
        // Runs after the views are bound, so the helpers and session exist before the listeners
        // are attached.
        initSession();
    }

    private void setListeners() {
        sendButton.setOnClickListener(new SendCodeClickListener(this));
        resendButton.setOnClickListener(new ResendCodeClickListener(this));
        loginLayout.setOnClickListener(new ResetAndLoginListener(this));
    }

    final void resendCode() {
        // A resend always goes to the centre ID stored in the session, not to any typed input.
        ApiClient.getInstance().createService().resendActivationCode(pendingCenterId).enqueue(new ResendCodeCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_code);
        bindViews();
        setListeners();
    }

    void saveUserData(String userId, String secretKey, String centerName, String pin) {
        sessionManager.saveUserData(userId, secretKey, centerName, "Yes");
        sessionManager.savePin(pin);
    }
}
