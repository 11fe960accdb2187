/*
 * Returns from the ministry category screen to the parent CategoryEduction screen when tapped. It
 * adds no extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.CategoryEduction;

class BackToEducationListener implements View.OnClickListener {
    final CategoryEductionMinistry categoryActivity;

    BackToEducationListener(CategoryEductionMinistry categoryeductionministry) {
        categoryActivity = categoryeductionministry;
    }

    public void onClick(View v) {
        Intent intent = new Intent(categoryActivity, CategoryEduction.class);
        // CLEAR_TOP reuses a CategoryEduction already in the task by finishing the activities
        // above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryActivity.startActivity(intent);
    }
}
