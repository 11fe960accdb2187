/*
 * On a click, leaves ChargeEtisalatMard for the AirChargeCategory screen, asking Android to clear
 * the activities stacked above that screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirChargeCategory;

class EtisalatCategoryClickListener implements View.OnClickListener {
    final ChargeEtisalatMard activity;

    EtisalatCategoryClickListener(ChargeEtisalatMard chargeEtisalatMard){
        activity = chargeEtisalatMard;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, AirChargeCategory.class);
        // With CLEAR_TOP, an AirChargeCategory instance already in the task is brought forward and
        // every activity above it is finished, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
