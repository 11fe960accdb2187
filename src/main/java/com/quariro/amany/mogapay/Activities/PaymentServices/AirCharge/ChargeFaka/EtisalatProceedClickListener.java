/*
 * On click, hands off to ChargeEtisalatMard.pickContact; the listener keeps no state beyond its
 * activity reference.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;

class EtisalatProceedClickListener implements View.OnClickListener {
    final ChargeEtisalatMard activity;

    EtisalatProceedClickListener(ChargeEtisalatMard chargeEtisalatMard){
        activity = chargeEtisalatMard;
    }

    public void onClick(View view) {
        activity.pickContact();
    }
}
