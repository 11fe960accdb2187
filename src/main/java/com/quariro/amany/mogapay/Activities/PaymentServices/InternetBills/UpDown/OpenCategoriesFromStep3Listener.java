/*
 * Navigation handler registered on UpDownStep3's toolbar in setListeners. It returns to
 * InternetBillsCategories and asks the system to close activities stacked above it; the screen
 * only supplies the Context.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsCategories;

class OpenCategoriesFromStep3Listener implements View.OnClickListener {
    private final UpDownStep3 step;

    OpenCategoriesFromStep3Listener(UpDownStep3 step) {
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(step, InternetBillsCategories.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        step.startActivity(intent);
    }
}
