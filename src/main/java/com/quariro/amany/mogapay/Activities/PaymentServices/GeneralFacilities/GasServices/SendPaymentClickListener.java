/*
 * Confirm-click handler for NatGasBills: with a network connection it disables the confirm button,
 * shows progress, closes the dialog and sends the payment; without one it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;
import app.payment.receipt.NetworkChecker;

class SendPaymentClickListener implements View.OnClickListener{
    final NatGasBills bills;

    SendPaymentClickListener(NatGasBills bills)
    {
        this.bills=bills;
    }

    @Override
    public void onClick(View v)
    {
        if (NetworkChecker.getInstance(bills.getApplicationContext()).isNetworkAvailable()) {
            // Continue the process if there's an internet connection
            bills.confirmButton.setClickable(false);
            bills.loadingHelper.showProgress(false);
            bills.airChargeDialog.dismiss();
            bills.sendPayment();
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
