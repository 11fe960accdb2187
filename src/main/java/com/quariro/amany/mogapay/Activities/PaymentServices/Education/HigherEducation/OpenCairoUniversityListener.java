/*
 * Click handler for the Cairo University card of CategoryHigherEduction: starts
 * CategoryCairoUniversity, which shows that university's three services as separate cards, without
 * passing extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation;

import android.content.Intent;
import android.view.View;

class OpenCairoUniversityListener implements View.OnClickListener {
    final CategoryHigherEduction activity;

    OpenCairoUniversityListener(CategoryHigherEduction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, CategoryCairoUniversity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }
}
