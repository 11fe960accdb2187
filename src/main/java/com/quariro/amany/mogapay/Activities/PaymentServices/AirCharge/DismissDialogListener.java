/*
 * Closes the AirCharge confirm dialog when its view is clicked. confirmDialog must already be set
 * on that screen, or the click throws.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    DismissDialogListener(AirCharge paramAirCharge) {
        charge = paramAirCharge;
    }
    final AirCharge charge;
    @Override
    public void onClick(View paramView) {
        charge.confirmDialog.dismiss();

    }
}
