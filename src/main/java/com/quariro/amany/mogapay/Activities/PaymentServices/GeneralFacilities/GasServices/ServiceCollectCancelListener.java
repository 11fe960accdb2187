package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

/**
 * Called when the service-collection dialog is cancelled — dismisses the loader.
 */
class ServiceCollectCancelListener implements DialogInterface.OnCancelListener {

    final ServiceCollectGas gas;

    ServiceCollectCancelListener(ServiceCollectGas gas) {
        this.gas = gas;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling only closes the loader, leaving the rest of the screen state as it was.
        gas.loader.dismiss();
    }
}
