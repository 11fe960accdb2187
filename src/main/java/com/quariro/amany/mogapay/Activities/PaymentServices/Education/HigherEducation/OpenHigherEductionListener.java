/*
 * Back-button handler for CategoryCairoUniversity: starts CategoryHigherEduction with no extras
 * and the same clear-top and clear-task flags as the other navigation listeners here.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.content.Intent;
import android.view.View;

class OpenHigherEductionListener implements View.OnClickListener {
    final CategoryCairoUniversity activity;

    OpenHigherEductionListener(CategoryCairoUniversity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, CategoryHigherEduction.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
