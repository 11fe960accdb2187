/*
 * Dialog button listener for the service collect gas screen that cancels its dialog and then shows
 * an error dialog through the screen's current loader.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

class ServiceCollectGasCancelClickListener implements DialogInterface.OnClickListener {

    final ServiceCollectGas gas;

    ServiceCollectGasCancelClickListener(ServiceCollectGas serviceCollectGas) {
        this.gas = serviceCollectGas;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        gas.loader.showErrorDialog(gas);
    }
}
