/*
 * Opens CategoryEductionMinistry when the ministry card on CategoryEduction is tapped. CLEAR_TOP
 * brings an existing instance forward and finishes what sits above it. No extras are passed, so
 * that screen depends only on its stored privileges.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.CategoryEductionMinistry;

class OpenMinistryListener implements View.OnClickListener {
    final CategoryEduction activity;

    OpenMinistryListener(CategoryEduction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CategoryEductionMinistry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
