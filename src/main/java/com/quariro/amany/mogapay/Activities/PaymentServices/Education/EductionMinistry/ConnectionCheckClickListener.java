/*
 * Click handler for the pay button on the expenses payment screen. It submits the payment only
 * when a network is available. Otherwise it shows a not-connected toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class ConnectionCheckClickListener implements View.OnClickListener {
    final PayExpenses2 expenses;

    public void onClick(View v) {
        if (NetworkChecker.getInstance(this.expenses.getApplicationContext()).isNetworkAvailable()) {
            // Disabling pay stops a second submission while the request is in flight. Every
            // non-success path in PaymentResponseCallback turns it back on.
            this.expenses.pay.setClickable(false);
            this.expenses.messageHelper.showProgress(Boolean.valueOf(false));
            this.expenses.submitPayment();
            return;
        }
        PayExpenses2 payExpenses2 = this.expenses;
        // On the offline path pay stays clickable and no progress indicator is shown, so the user
        // can simply tap again.
        Toast.makeText(payExpenses2, payExpenses2.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }

    ConnectionCheckClickListener(PayExpenses2 payExpenses2) {
        this.expenses = payExpenses2;
    }
}
