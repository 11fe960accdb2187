/*
 * Starts the first step of the UpDown flow on click and sends no extras, while the other category
 * listeners pass a service ID and a title.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown.UpDownStep1;

class UpDownClickListener implements View.OnClickListener {
    final InternetBillsCategories categories;
    UpDownClickListener(InternetBillsCategories categories) {
        this.categories = categories;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(categories, UpDownStep1.class);
        // The flow is always entered at UpDownStep1, with no state carried over from the
        // categories screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categories.startActivity(intent);

    }
}
