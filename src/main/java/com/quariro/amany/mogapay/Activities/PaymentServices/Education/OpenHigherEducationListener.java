/*
 * Opens CategoryHigherEduction when the higher-education card on CategoryEduction is tapped.
 * Because of CLEAR_TOP, an instance already in the back stack is brought forward and the
 * activities above it are finished. No extras are passed.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.CategoryHigherEduction;

class OpenHigherEducationListener implements View.OnClickListener {
    final CategoryEduction activity;

    OpenHigherEducationListener(CategoryEduction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CategoryHigherEduction.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
