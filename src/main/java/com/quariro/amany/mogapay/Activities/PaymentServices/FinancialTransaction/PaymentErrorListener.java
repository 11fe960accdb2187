package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.widget.Toast;

import com.quariro.amany.mogapay.R;

/**
 * Handles network failure of NewLineLand's payment request. It unlocks the form first, then picks
 * a message by error type.
 */
class PaymentErrorListener implements c.a.a.s.a_2 {
    final NewLineLand activity;

    PaymentErrorListener(NewLineLand newLineLand) {
        this.activity = newLineLand;
    }

    @Override
    public void a(c.a.a.x error) {
        this.activity.receiptPrinter.dismiss();
        this.activity.addButton.setClickable(true);
        this.activity.nameField.setEnabled(true);
        this.activity.govField.setEnabled(true);
        this.activity.phoneField.setEnabled(true);
        // Exact class comparison, not instanceof, so subclasses of c.a.a.w and c.a.a.v fall
        // through to try_again.
        if (error.getClass().equals(c.a.a.w.class)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (error.getClass().equals(c.a.a.v.class)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
