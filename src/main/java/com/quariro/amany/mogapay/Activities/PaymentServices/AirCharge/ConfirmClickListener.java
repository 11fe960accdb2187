/*
 * Forwards a click on its view to AirCharge.pickContact, so the screen that built the listener
 * begins choosing a contact.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    ConfirmClickListener(AirCharge paramAirCharge) {
        charge = paramAirCharge;
    }
    final AirCharge charge;

    @Override
    public void onClick(View paramView) {
        charge.pickContact();

    }
}
