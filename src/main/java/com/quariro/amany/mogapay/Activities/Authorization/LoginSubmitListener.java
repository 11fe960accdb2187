/*
 * Handles the login button in a fixed order. It first checks for a network. It then refuses while
 * the launching intent marks an update and requires all three input fields. Only after those
 * checks does it create the progress dialog and call activity.checkLoginStatus. The dialog is
 * stored in activity.loadingHelper, which the version and account callbacks later dismiss.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * LoginSubmitListener — validates inputs and starts the login check
 */
class LoginSubmitListener implements View.OnClickListener {
    final Login activity;
    LoginSubmitListener(Login a) { activity = a; }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {

            // If update required — block login
            if (activity.getIntent().getStringExtra("keyVersion") != null
                    && activity.getIntent().getStringExtra("keyVersion").equals("update")) {

                // The keyVersion extra blocks login only when it equals update; a missing extra
                // passes, because null is tested before equals is called.
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.update_now),
                        Toast.LENGTH_SHORT).show();

            } else {
                // Validate all fields are filled
                if (!activity.emailInput.getText().toString().equals("")
                        && !activity.passwordInput.getText().toString().equals("")
                        && !activity.idInput.getText().toString().equals("")) {

                    // A fresh DialogHelper is created for each attempt and assigned before
                    // checkLoginStatus, because the callbacks dismiss whatever
                    // activity.loadingHelper holds.
                    activity.loadingHelper = new DialogHelper(activity);
                    activity.loadingHelper.showProgress(false);
                    activity.checkLoginStatus();

                } else {
                    // Any empty field, for example a blank id, stops here with fill_all_f;
                    // whitespace-only text counts as filled, since only equals("") is tested.
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.fill_all_f),
                            Toast.LENGTH_LONG).show();
                }
            }

        } else {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
