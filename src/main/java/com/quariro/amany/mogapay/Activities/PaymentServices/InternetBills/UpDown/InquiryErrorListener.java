package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.util.Log;
import android.widget.Toast;

import c.a.a.v;
import c.a.a.w;
import c.a.a.x;

import com.quariro.amany.mogapay.R;

/**
 * Dismisses the loader and re-enables showButton so the inquiry can be retried.
 */
class InquiryErrorListener implements c.a.a.s.a_2 {
    private final UpDownStep1 step;

    InquiryErrorListener(UpDownStep1 step) {
        this.step = step;
    }

    @Override
    public void a(x error) {
        step.loader.dismiss();
        step.showButton.setClickable(true);

        Log.e("** err inquiry", error.toString());

        // Uses exact class equality, so subclasses get the generic try_again message.
        if (error.getClass().equals(w.class)) {
            Toast.makeText(step, step.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (error.getClass().equals(v.class)) {
            Toast.makeText(step, step.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(step, step.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
