/*
 * Moves to the Result screen when a dialog button is pressed, putting serviceCode under both the
 * typeR and keyR extras. Together, the three flags start Result as the only activity in a fresh
 * task, which removes ChargeEtisalatMard and everything under it from the back stack.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Result;

class EtisalatResultClickListener implements DialogInterface.OnClickListener {
    final ChargeEtisalatMard activity;

    EtisalatResultClickListener(ChargeEtisalatMard chargeEtisalatMard){
        activity = chargeEtisalatMard;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, Result.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("typeR", activity.serviceCode);
        intent.putExtra("keyR", activity.serviceCode);
        activity.startActivity(intent);
    }
}
