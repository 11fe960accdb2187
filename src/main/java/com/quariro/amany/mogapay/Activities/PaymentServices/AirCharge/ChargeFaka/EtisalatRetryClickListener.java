/*
 * Sends the confirmed charge, but only when NetworkChecker reports a connection; otherwise a short
 * toast appears and nothing changes. Before sendCharge is called, confirmButton is made
 * unclickable so a second tap cannot send the charge twice, progress is shown and confirmDialog is
 * closed.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class EtisalatRetryClickListener implements View.OnClickListener {

    final ChargeEtisalatMard activity;

    EtisalatRetryClickListener(ChargeEtisalatMard chargeEtisalatMard){
        activity=chargeEtisalatMard;
    }

    public void onClick(View view) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            activity.confirmButton.setClickable(false);
            activity.progressHelper.showProgress(false);
            activity.confirmDialog.dismiss();
            activity.sendCharge();
            return;
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
