/*
 * Confirm button of the energy gas bill dialog. When a network is available, it locks the button,
 * shows progress, closes the dialog and asks the medium to pay; when offline, it only shows a
 * toast and leaves the dialog open.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class EnergyGasCompanyConfirmClickListener implements View.OnClickListener {

    final EnergyGasCompanyMedium medium;

    EnergyGasCompanyConfirmClickListener(EnergyGasCompanyMedium energyGasCompanyMedium) {
        this.medium = energyGasCompanyMedium;

    }

    @Override
    public void onClick(View v) {

        if (NetworkChecker.getInstance(medium.getApplicationContext()).isNetworkAvailable()) {
            // This is locked before the payment request so that a second tap cannot send a second
            // payment; nothing in this listener re-enables it.
            medium.yesButton.setClickable(false);
            medium.loadingHelper.showProgress(false);
            medium.creditDialog.dismiss();
            medium.requestPayment();
        } else {
            Toast.makeText(medium, medium.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
