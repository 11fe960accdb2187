/*
 * Logs out from Home: it clears the session, then opens Login in a fresh task, so Back cannot
 * return to Home. Clearing first matters because Login.onResume forwards a logged-in session to
 * Home.
 */
package com.quariro.amany.mogapay.Activities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Authorization.Login;

class LogoutClickListener implements View.OnClickListener {
    final Home activity;

    LogoutClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.session.clearSession();
        Intent i = new Intent(activity, Login.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }
}
