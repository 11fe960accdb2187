/*
 * Click handler that leaves PayUpDown for InternetBillsCategories and asks the system to close
 * activities stacked above it. The activity is used only as the Context to build and start the
 * Intent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsCategories;

class OpenCategoriesListener implements View.OnClickListener {
    private final PayUpDown activity;

    OpenCategoriesListener(PayUpDown activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InternetBillsCategories.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
