/*
 * Sends the confirmed charge through requestCharge, but only when NetworkChecker reports a
 * connection; otherwise only a short toast is shown. yesButton is disabled first and stays
 * disabled until code elsewhere, such as the failure paths in OrangPaymentCallback, makes it
 * clickable again.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class OrangRetryClickListener implements View.OnClickListener {
    final OrangAhsanNas owner;

    OrangRetryClickListener(OrangAhsanNas orangAhsanNas){
        owner = orangAhsanNas;
    }

    public void onClick(View view) {
        if (NetworkChecker.getInstance(owner.getApplicationContext()).isNetworkAvailable()) {
            owner.yesButton.setClickable(false);
            owner.progressHelper.showProgress(false);
            // The dialog is closed before the request starts, while progressHelper's progress
            // display stays up until a callback dismisses it.
            owner.chargeDialog.dismiss();
            owner.requestCharge();
            return;
        }
        Toast.makeText(owner, owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
