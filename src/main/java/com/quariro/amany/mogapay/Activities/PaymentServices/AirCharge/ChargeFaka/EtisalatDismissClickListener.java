/*
 * Closes ChargeEtisalatMard's confirmDialog on click and does nothing else, so no charge request
 * is sent from here.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;

class EtisalatDismissClickListener implements View.OnClickListener {


    final ChargeEtisalatMard activity;

    EtisalatDismissClickListener(ChargeEtisalatMard chargeEtisalatMard){
        activity=chargeEtisalatMard;
    }

    public void onClick(View view) {
        activity.confirmDialog.dismiss();
    }
}
