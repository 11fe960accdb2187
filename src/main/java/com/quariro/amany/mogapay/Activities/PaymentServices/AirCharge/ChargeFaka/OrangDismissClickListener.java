/*
 * Closes OrangAhsanNas's chargeDialog on click and does nothing else, so no charge request is sent
 * from here.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;

class OrangDismissClickListener implements View.OnClickListener {
    final OrangAhsanNas owner;

    OrangDismissClickListener(OrangAhsanNas orangAhsanNas){
        owner=orangAhsanNas;
    }

    public void onClick(View view) {
        owner.chargeDialog.dismiss();
    }
}
