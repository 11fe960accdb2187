/*
 * Closes the energy gas confirm dialog without paying; no request is sent, and the enquired
 * figures stay on the medium.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;

class EnergyGasCompanyDismissClickListener implements View.OnClickListener {

    final EnergyGasCompanyMedium medium;

    EnergyGasCompanyDismissClickListener(EnergyGasCompanyMedium energyGasCompanyMedium) {
        this.medium = energyGasCompanyMedium;
    }

    @Override
    public void onClick(View v) {
        medium.creditDialog.dismiss();
    }
}
