package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

/**
 * Confirm button of the service collect gas bill dialog. When online, it locks the button, shows
 * progress, closes the bill dialog and calls payBill; when offline, it only shows a toast.
 */
class ServiceCollectGasConfirmClickListener implements View.OnClickListener {

    final ServiceCollectGas gas;

    ServiceCollectGasConfirmClickListener(ServiceCollectGas serviceCollectGas) {
        this.gas = serviceCollectGas;

    }

    @Override
    public void onClick(View v) {

        if (NetworkChecker.getInstance(gas.getApplicationContext()).isNetworkAvailable()) {
            // This is locked before payBill so that a second tap cannot pay twice; this listener
            // never unlocks it.
            gas.confirmButton.setClickable(false);
            gas.loader.showProgress(false);
            gas.billDialog.dismiss();
            gas.payBill();
        } else {
            Toast.makeText(gas, gas.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
