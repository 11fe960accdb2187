/*
 * Goes from the pay screen back to the internet bill category list.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

class CategoriesOpenListener implements View.OnClickListener {
    final InternetBillsPay activity;
    CategoriesOpenListener(InternetBillsPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, InternetBillsCategories.class);
        // CLEAR_TOP removes any activities above an existing InternetBillsCategories in the back
        // stack, instead of stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(i);

    }
}
