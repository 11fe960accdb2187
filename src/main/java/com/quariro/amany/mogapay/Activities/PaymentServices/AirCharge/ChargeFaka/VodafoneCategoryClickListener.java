/*
 * Click handler that returns from the Vodafone charge screen to AirChargeCategory. CLEAR_TOP
 * reuses an AirChargeCategory already in the back stack and finishes the activities above it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirChargeCategory;

class VodafoneCategoryClickListener implements View.OnClickListener {
    final ChargeVodafoneMard activity;

    VodafoneCategoryClickListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AirChargeCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
