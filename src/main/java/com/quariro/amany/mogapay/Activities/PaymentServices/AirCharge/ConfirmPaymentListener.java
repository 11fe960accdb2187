/*
 * Yes button of the confirm dialog on AirChargeTotal. With a network connection it disables
 * yesButton, shows progress, closes confirmDialog and calls submitTransaction. Without one it only
 * shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class ConfirmPaymentListener implements View.OnClickListener {
    final AirChargeTotal total;

    ConfirmPaymentListener(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(total.getApplicationContext()).isNetworkAvailable()) {
            // yesButton stays unclickable until an error path in ChargeStatusCallback re-enables
            // it, which blocks a second submission while one is pending.
            total.yesButton.setClickable(false);
            total.errorHandler.showProgress(false);
            total.confirmDialog.dismiss();
            total.submitTransaction();
        } else {
            Toast.makeText(total, total.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
