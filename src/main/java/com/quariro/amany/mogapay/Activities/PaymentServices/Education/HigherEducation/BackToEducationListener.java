/*
 * Back-button handler for CategoryHigherEduction: starts CategoryEduction with no extras, using
 * the same clear-top and clear-task flags as the other navigation listeners here.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.CategoryEduction;

class BackToEducationListener implements View.OnClickListener {
    final CategoryHigherEduction activity;

    BackToEducationListener(CategoryHigherEduction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, CategoryEduction.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
