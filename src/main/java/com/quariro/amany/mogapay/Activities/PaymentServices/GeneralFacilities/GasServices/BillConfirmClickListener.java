/*
 * Handles the confirm button of the bill dialog. With a network connection, it locks the button,
 * shows progress, closes the dialog and starts the payment request through the activity. Offline,
 * it shows only a toast and changes nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

/**
 * Confirm button on the bill dialog — checks network, dismisses dialog,
 * and calls {@link GasCompanyEnergyBill#payBill()}.
 */
class BillConfirmClickListener implements View.OnClickListener {

    final GasCompanyEnergyBill bill;

    BillConfirmClickListener(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(bill.getApplicationContext()).isNetworkAvailable()) {
            // Disabling the button first keeps a second tap from sending a duplicate payment
            // request.
            bill.confirmButton.setClickable(false);
            bill.dialogHelper.showProgress(false);
            bill.airChargeDialog.dismiss();
            bill.sendPayment();

        } else {
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
