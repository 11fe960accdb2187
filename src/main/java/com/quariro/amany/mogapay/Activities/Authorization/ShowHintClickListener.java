/*
 * Reveals the activity's device id on click by writing it into androidIdView and making that view
 * visible.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.view.View;

/**
 * ShowHintClickListener
 * Shows the device ID in androidIdView
 */
class ShowHintClickListener implements View.OnClickListener {
    final Login activity;
    ShowHintClickListener(Login a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.androidIdView.setText(activity.deviceId);
        activity.androidIdView.setVisibility(View.VISIBLE);
    }
}
