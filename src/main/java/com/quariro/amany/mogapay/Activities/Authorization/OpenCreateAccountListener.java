/*
 * Opens CreateNewAcc from Login, passing typeOp with the value outSystem in the intent and setting
 * CLEAR_TOP and CLEAR_TASK on it.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.content.Intent;
import android.view.View;

/**
 * OpenCreateAccountListener
 * Navigates to CreateNewAcc activity with "outSystem" type
 */
class OpenCreateAccountListener implements View.OnClickListener {
    final Login activity;
    OpenCreateAccountListener(Login a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreateNewAcc.class);
        intent.putExtra("typeOp", "outSystem");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
