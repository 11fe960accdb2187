/*
 * Dismisses the medium activity's loading dialog whenever the dialog this listener is attached to
 * is cancelled, so no loader is left showing after a cancel.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

/**
 * Called when the dialog is cancelled — dismisses the loader.
 */
class MediumCancelListener implements DialogInterface.OnCancelListener {

    final EnergyGasCompanyMedium medium;

    MediumCancelListener(EnergyGasCompanyMedium medium) {
        this.medium = medium;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        medium.loadingHelper.dismiss();
    }
}
