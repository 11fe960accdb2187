/*
 * A dialog handler that shows the update-now toast, clears the session, and restarts Login in a
 * new task with the keyVersion extra set.
 */
package com.quariro.amany.mogapay.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

/**
 * Declining the update dialog logs out and opens Login, which then blocks log-in and offers the update.
 */
class UpdateNowClickListener implements DialogInterface.OnClickListener {
    final Home activity;

    UpdateNowClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(activity, activity.getResources().getString(R.string.update_now), Toast.LENGTH_SHORT).show();
        // The session must be cleared before Login starts, because Login.onResume forwards a
        // logged-in session straight to Home.
        activity.session.clearSession();
        Intent intent = new Intent(activity, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Login.initLoginState shows its update button only for this exact value.
        intent.putExtra("keyVersion", "update");
        activity.startActivity(intent);
    }
}
