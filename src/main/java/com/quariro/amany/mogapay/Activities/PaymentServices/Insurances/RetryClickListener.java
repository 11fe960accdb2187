/*
 * Reopens the amount dialog through showEditValueDialog only when NetworkChecker reports a
 * network. Otherwise it shows a no-internet toast and does nothing else.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class RetryClickListener implements View.OnClickListener {
    private final PayInsurances payInsurances;

    RetryClickListener(PayInsurances payInsurances) {
        this.payInsurances = payInsurances;
    }

    @Override
    public void onClick(View v) {
        // The network check is made again on every tap.
        if (NetworkChecker.getInstance(payInsurances.getApplicationContext()).isNetworkAvailable())
            payInsurances.showEditValueDialog();
        else
            Toast.makeText(payInsurances, payInsurances.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
