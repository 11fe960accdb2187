/*
 * Dialog button listener for the energy gas screen that cancels its dialog and then shows an error
 * dialog through the medium's current loading helper.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

class EnergyGasCompanyCancelClickListener implements DialogInterface.OnClickListener {


    final EnergyGasCompanyMedium medium;

    EnergyGasCompanyCancelClickListener(EnergyGasCompanyMedium energyGasCompanyMedium) {
        this.medium = energyGasCompanyMedium;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        medium.loadingHelper.showErrorDialog(medium);
    }
}
