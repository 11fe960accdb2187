/*
 * Confirm-button handler for the Vodafone charge. With a network it locks yesButton, shows
 * progress, closes the confirm dialog and calls submitCharge; without one it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class VodafoneConfirmClickListener implements View.OnClickListener {
    final ChargeVodafoneMard activity;

    VodafoneConfirmClickListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // Locking the button first stops a second tap from sending another charge.
            // VodafoneChargeCallback turns it back on for errors and failures.
            activity.yesButton.setClickable(false);
            activity.bluetoothHelper.showProgress(false);
            activity.confirmDialog.dismiss();
            activity.submitCharge();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
