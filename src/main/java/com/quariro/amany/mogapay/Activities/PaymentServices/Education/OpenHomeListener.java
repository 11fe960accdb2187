/*
 * Back-button handler for CategoryEduction. It opens Home with NEW_TASK and CLEAR_TASK, so the
 * current task is cleared and Home becomes its root, leaving no earlier screen to go back to.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class OpenHomeListener implements View.OnClickListener {
    final CategoryEduction activity;

    OpenHomeListener(CategoryEduction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
