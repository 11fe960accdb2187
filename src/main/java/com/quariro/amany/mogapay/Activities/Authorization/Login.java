/*
 * Runs the sign-in screen. onCreate binds the views and then initLoginState, which creates the
 * session, reads the device's ANDROID_ID, shows the update button when the opening intent carries
 * keyVersion "update", and starts FCMRegistrationService; listeners are attached last. Each
 * onResume forwards a logged-in session to Home, or an unactivated one to SendCode. Requests are
 * enqueued through ApiClient: getAppVersion uses LoginCallback and login uses
 * AccountStatusCallback. downloadApk fetches the installer once write-storage permission is held.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Notification.FCMRegistrationService;
import com.quariro.amany.mogapay.R;

import app.api.net.ApiClient;
import app.payment.receipt.ApkDownloader;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

public class Login extends BaseActivity {

    EditText emailInput, passwordInput, idInput;
    LinearLayout updateButtonLayout;
    DialogHelper loadingHelper;
    String deviceId;
    TextView androidIdView;
    UserSession sessionManager;
    private LinearLayout loginButtonLayout, newAccountLayout, showIdLayout;

    private void initLoginState() {
        sessionManager = new UserSession(this);
        // The ANDROID_ID is kept in deviceId and sent as the last argument of the login call in
        // performLogin.
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The null check comes first because the extra is absent on a normal launch. Only the
        // exact value "update" shows the button.
        if (getIntent().getStringExtra("keyVersion") != null)
            if (getIntent().getStringExtra("keyVersion").equals("update"))
                updateButtonLayout.setVisibility(View.VISIBLE);

        Intent i = new Intent(this, FCMRegistrationService.class);
        startService(i);

    }

    final void checkLoginStatus() {
        ApiClient.getInstance().createService().getAppVersion().enqueue(new LoginCallback(this));
    }

    private void bindViews() {
        loginButtonLayout = (LinearLayout) findViewById(R.id.btn_login);
        updateButtonLayout = (LinearLayout) findViewById(R.id.btn_update);
        emailInput = (EditText) findViewById(R.id.input_email);
        passwordInput = (EditText) findViewById(R.id.input_password);
        idInput = (EditText) findViewById(R.id.input_id);
        newAccountLayout = (LinearLayout) findViewById(R.id.newAcc);
        androidIdView = (TextView) findViewById(R.id.androidID);
        showIdLayout = (LinearLayout) findViewById(R.id.showID);
        // This runs after all views are bound because it may change the visibility of
        // updateButtonLayout.
        initLoginState();
    }

    private void setListeners() {
        updateButtonLayout.setOnClickListener(new LoginClickListener(this));
        loginButtonLayout.setOnClickListener(new LoginSubmitListener(this));
        newAccountLayout.setOnClickListener(new OpenCreateAccountListener(this));
        showIdLayout.setOnClickListener(new ShowHintClickListener(this));
    }

    final void downloadApk() {
        // Without the permission, the download waits. Request code 600 routes the user's answer to
        // onRequestPermissionsResult, which starts the same download if permission is granted.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    600);
        } else
            new ApkDownloader(this).execute(ApiClient.url("https://downloads.example/download/app.apk"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bindViews();
        setListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 600:
                // An empty result array counts as a refusal. A refusal is only logged, so no
                // download starts.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new ApkDownloader(this).execute(ApiClient.url("https://downloads.example/download/app.apk"));
                } else {
                    Log.e("** permision", "can't take it");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionManager exists here because onCreate, which creates it, always runs before the
        // first onResume.
        String userSentCode = sessionManager.getActivationStatus();
        // The logged-in check takes precedence. Only a logged-out session whose activation status
        // is "No" is sent to SendCode; any other status stays on Login.
        if (sessionManager.isLoggedIn())
            startActivity(new Intent(this, Home.class));
        else if (userSentCode.equals("No"))
            startActivity(new Intent(this, SendCode.class));
    }

    final void performLogin(String userName,
                            String pass,
                            String imei,
                            String oldSmsCode,
                            String token) {
        // The service receives imei first and userName second, unlike this method's parameter
        // order. The last argument is deviceId from initLoginState.
        ApiClient.getInstance().createService().login(imei, userName, pass, oldSmsCode, token, deviceId)
                .enqueue(new AccountStatusCallback(this));
    }
}
