/*
 * Opens the edit-value dialog only when the network is available. Otherwise it shows a short
 * no-internet toast, so no cost request can start while offline.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class ProceedClickListener implements View.OnClickListener {
    final MobileBills bills;

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(bills.getApplicationContext()).isNetworkAvailable()) {
            bills.showEditValueDialog();
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    ProceedClickListener(MobileBills bills) {
        this.bills = bills;
    }
}
