/*
 * Dismisses the NatGasBills loading dialog when the dialog this listener is attached to is
 * cancelled, so the spinner does not stay on screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnCancelListener {
    final NatGasBills g;

    DismissCancelListener(NatGasBills g) {
        this.g = g;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        g.loadingHelper.dismiss();
    }
}
