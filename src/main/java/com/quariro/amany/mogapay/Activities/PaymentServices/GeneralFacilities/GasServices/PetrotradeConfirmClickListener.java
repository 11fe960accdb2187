/*
 * Confirm button of the Petrotrade payment dialog. When online, it locks the yes button, shows
 * progress, closes the confirm dialog and calls sendPayment; when offline, it only shows a toast
 * and leaves the dialog open.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class PetrotradeConfirmClickListener implements View.OnClickListener {

    final PetrotradeBill bill;

    PetrotradeConfirmClickListener(PetrotradeBill petrotradeBill) {
        this.bill = petrotradeBill;

    }

    @Override

    public void onClick(View v) {

        if (NetworkChecker.getInstance(bill.getApplicationContext()).isNetworkAvailable()) {
            // This is locked before sending, so a repeated tap cannot submit the payment twice.
            bill.yesButton.setClickable(false);
            bill.progressDialog.showProgress(false);
            bill.confirmDialog.dismiss();
            bill.sendPayment();
        } else {
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
