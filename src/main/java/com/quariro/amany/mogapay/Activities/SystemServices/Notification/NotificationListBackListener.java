/*
 * Takes the user from the notification list to Home when the back button is tapped.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Notification;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class NotificationListBackListener implements View.OnClickListener {

    final NotificationList activity;

    NotificationListBackListener(NotificationList context) {
        activity = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Home.class);
        // NEW_TASK together with CLEAR_TASK starts Home in a fresh task, so Back from Home does
        // not reopen this list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
