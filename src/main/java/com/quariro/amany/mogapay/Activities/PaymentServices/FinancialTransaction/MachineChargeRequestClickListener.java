/*
 * Sends the MachineCharge payment request when the confirm button is tapped, after a network
 * check. When offline, it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class MachineChargeRequestClickListener implements View.OnClickListener {
    final MachineCharge charge;

    MachineChargeRequestClickListener(MachineCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(charge.getApplicationContext());
        if (networkChecker.isNetworkAvailable()) {
            // confirmButton is disabled and transactionHelper is set before sendPaymentRequest.
            // MachineChargePaymentCallback dismisses that helper and re-enables the button on
            // failure.
            charge.confirmButton.setClickable(false);
            charge.transactionHelper = new DialogHelper(charge);
            charge.transactionHelper.showProgress(false);
            charge.sendPaymentRequest();
        } else {
            Toast.makeText(charge, charge.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }
}
