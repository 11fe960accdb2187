/*
 * Handles a failed Volley payment request from NewLineLand. It dismisses receiptPrinter and makes
 * addButton clickable and the name, gov and phone fields editable again so the form can be
 * resubmitted. It then shows a toast picked by the exact error class.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import com.android.volley.VolleyError;

import com.android.volley.Response;

import android.widget.Toast;

import com.quariro.amany.mogapay.R;

class PaymentErrorListener implements Response.ErrorListener {
    final NewLineLand activity;

    PaymentErrorListener(NewLineLand newLineLand) {
        this.activity = newLineLand;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This reset matches the one PaymentResponseListener performs for rejected and unparseable
        // replies.
        this.activity.receiptPrinter.dismiss();
        this.activity.addButton.setClickable(true);
        this.activity.nameField.setEnabled(true);
        this.activity.govField.setEnabled(true);
        this.activity.phoneField.setEnabled(true);
        // Exact class comparison, not instanceof, so subclasses of com.android.volley.TimeoutError and com.android.volley.ServerError fall
        // through to try_again.
        if (error.getClass().equals(com.android.volley.TimeoutError.class)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (error.getClass().equals(com.android.volley.ServerError.class)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            // Any other VolleyError, such as NoConnectionError or ParseError, shows try_again.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
