/*
 * Click handler, built around an UpDownStep2 screen, that sends the user back to UpDownStep1 and
 * asks the system to close any activities stacked above it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.Intent;
import android.view.View;

class BackToStep1Listener implements View.OnClickListener {
    private final UpDownStep2 step;

    BackToStep1Listener(UpDownStep2 step) {
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(step, UpDownStep1.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        step.startActivity(intent);
    }
}
