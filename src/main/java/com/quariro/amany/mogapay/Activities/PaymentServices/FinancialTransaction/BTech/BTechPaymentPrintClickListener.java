/*
 * Click handler that starts the payment. With a network available it locks the pay button, shows a
 * non-cancelable-style progress dialog and calls requestPayment; without one it shows a
 * no-internet toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class BTechPaymentPrintClickListener implements View.OnClickListener {
    final BTechBillPayment payment;

    BTechPaymentPrintClickListener(BTechBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(payment.getApplicationContext()).isNetworkAvailable()) {
            // The payment callback re-enables the button on every reply and failure, so a second
            // tap is ignored only while a request is in flight.
            payment.payButton.setClickable(false);
            payment.progressHelper = new DialogHelper(payment);
            payment.progressHelper.showProgress(false);
            payment.requestPayment();

        } else
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
