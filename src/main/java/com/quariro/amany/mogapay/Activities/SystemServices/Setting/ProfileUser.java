/*
 * Profile screen: onCreate inflates the layout, finds the views and reads the stored session; when
 * a network is available, it fetches the profile, and ProfileFetchCallback fills the views.
 * Tapping the change-password row builds a dialog whose confirm button goes through
 * PasswordSubmitListener to submitPasswordChange, and PasswordChangeCallback handles the reply.
 * The package-private fields are the state these classes share, because the listeners and
 * callbacks read and write them directly.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class ProfileUser extends BaseActivity {
    private TextView titleText;
    private ImageView backButton;

    TextView nameText, emailText, phoneText;
    private LinearLayout changePasswordLayout;
    /**
     * Filled by loadSession; userId and userToken are sent with both requests, so loadSession must
     * run before either request.
     */
    private String userName, userToken, userId;
    UserSession sessionManager;
    /**
     * Null until PasswordSubmitListener creates it, just before a password request is sent.
     */
    DialogHelper loadingDialog;
    String name, phone, email;

    ProgressBar progressBar;
    RelativeLayout profileLayout;
    Dialog passwordDialog;
    Button confirmButton;
    EditText oldPassField, newPassField, retryPassField;

    private void setupProfile() {
        titleText.setText(getResources().getString(R.string.change_password));
        // Session values are loaded here, before the name is shown and before fetchProfile uses
        // the id and token.
        loadSession();

        nameText.setText(userName);
        if (NetworkChecker.getInstance(this.getApplicationContext()).isNetworkAvailable()) {
            fetchProfile();
        } else {
            // Offline, no request is sent, so the spinner is hidden here because no callback will
            // hide it.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
        }
    }

    final void submitPasswordChange() {

        // Sends the dialog fields' text as typed, the new password before the old one, together
        // with the session id and token; PasswordChangeCallback receives the reply.
        ApiClient.getInstance().createService().updatePassword(userId, userToken, newPassField.getText().toString(), oldPassField.getText().toString()).enqueue(new PasswordChangeCallback(this));
    }

    private void fetchProfile() {

        ApiClient.getInstance().createService().getResellerData(userId, userToken).enqueue(new ProfileFetchCallback(this));
    }

    private void loadSession() {
        sessionManager = new UserSession(this);
        userToken = sessionManager.getSecretKey();
        userId = sessionManager.getUserId();
        userName = sessionManager.getCenterName();
    }

    private void initViews() {
        nameText = findViewById(R.id.nameNav);
        emailText = findViewById(R.id.emailNav);
        phoneText = findViewById(R.id.phoneNav);
        changePasswordLayout = findViewById(R.id.changePassword);
        progressBar = findViewById(R.id.progressProfile);
        profileLayout = findViewById(R.id.layoutProfile);
        titleText = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);

        setupProfile();
    }

    private void setListeners() {
        backButton.setOnClickListener(new ProfileHomeListener(this));
        changePasswordLayout.setOnClickListener(new ChangePasswordOpenListener(this));
    }

    /**
     * Each call builds a new Dialog and reassigns the three fields and confirmButton, so the
     * submit listener and the callback act on the latest dialog.
     */
    final void showChangePasswordDialog() {
        passwordDialog = new Dialog(this);
        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        passwordDialog.setContentView(R.layout.dialog_change_password);
        newPassField = (EditText) passwordDialog.findViewById(R.id.newPass);
        retryPassField = (EditText) passwordDialog.findViewById(R.id.retryNewPass);
        oldPassField = (EditText) passwordDialog.findViewById(R.id.oldPass);
        confirmButton = (Button) passwordDialog.findViewById(R.id.doneChange);
        passwordDialog.show();
        confirmButton.setOnClickListener(new PasswordSubmitListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews, whose findViewById calls need the inflated
        // layout; initViews also starts the fetch, so the views exist before a callback writes to
        // them.
        setContentView(R.layout.activity_profile_user);
        initViews();
        setListeners();
    }
}
