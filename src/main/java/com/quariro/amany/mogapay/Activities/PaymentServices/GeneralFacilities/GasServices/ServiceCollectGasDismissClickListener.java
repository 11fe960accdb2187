package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;

/**
 * Closes the service collect gas bill dialog without paying; the enquired figures stay on the
 * screen.
 */
class ServiceCollectGasDismissClickListener implements View.OnClickListener {

    final ServiceCollectGas gas;

    ServiceCollectGasDismissClickListener(ServiceCollectGas serviceCollectGas) {
        this.gas = serviceCollectGas;
    }

    @Override
    public void onClick(View v) {
        gas.billDialog.dismiss();
    }
}
