/*
 * Click listener for the pay button that checks the network, makes payLayout unclickable, shows a
 * new progress dialog stored in dialogHelper, and then calls submitBillRequest.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PayClickListener implements View.OnClickListener {
    private final GeneralFacilitiesPay pay;

    PayClickListener(GeneralFacilitiesPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(pay.getApplicationContext()).isNetworkAvailable()) {
            // Locking payLayout first blocks a duplicate payment tap. PayResponseCallback unlocks
            // it on refusal or failure, but not on success.
            pay.payLayout.setClickable(false);
            pay.dialogHelper = new DialogHelper(pay);
            pay.dialogHelper.showProgress(false);
            pay.submitBillRequest();
        } else {
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
