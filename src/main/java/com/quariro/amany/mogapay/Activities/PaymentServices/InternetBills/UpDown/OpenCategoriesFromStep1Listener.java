/*
 * Click handler that returns from UpDownStep1 to the InternetBillsCategories screen and asks the
 * system to close activities stacked above it. It reads no state from the screen, which only
 * serves as the Context for the Intent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsCategories;

class OpenCategoriesFromStep1Listener implements View.OnClickListener {
    private final UpDownStep1 step;

    OpenCategoriesFromStep1Listener(UpDownStep1 step) {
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
