/*
 * Abandons code verification: it blanks the secret key, device id and codeSent in the session,
 * then opens Login in a new task that replaces SendCode.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.content.Intent;
import android.view.View;

/**
 * ResetAndLoginListener
 * Clears session fields and navigates back to Login
 */
class ResetAndLoginListener implements View.OnClickListener {
    final SendCode activity;
    ResetAndLoginListener(SendCode a) { activity = a; }

    @Override
    public void onClick(View v) {
        // Blanked before navigating so Login starts without the pending verification values.
        activity.sessionManager.setSecretKey("");
        activity.sessionManager.setDeviceId("");
        activity.sessionManager.setCodeSent("");

        Intent intent = new Intent(activity, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
