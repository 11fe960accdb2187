/*
 * Resubmits the charge from the confirm dialog, but only while a network is available. Otherwise
 * it shows a toast and leaves the dialog open.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class ResendClickListener implements View.OnClickListener {
    ResendClickListener(AirCharge paramAirCharge) {
        this.charge = paramAirCharge;
    }
    final AirCharge charge;
    @Override
    public void onClick(View paramView) {
        if (NetworkChecker.getInstance(this.charge.getApplicationContext()).isNetworkAvailable()) {
            // onResponse in AirChargeStatusCallback makes yesButton clickable again.
            this.charge.yesButton.setClickable(false);
            // printHelper has to exist already; AirChargeSubmitListener creates it before this
            // dialog can appear.
            this.charge.printHelper.showProgress(Boolean.valueOf(false));
            // The dialog is closed and the progress shown before submitCharge runs, so the screen
            // is already busy when the request starts.
            this.charge.confirmDialog.dismiss();
            this.charge.submitCharge();
        } else {
            Toast.makeText(this.charge, this.charge.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
