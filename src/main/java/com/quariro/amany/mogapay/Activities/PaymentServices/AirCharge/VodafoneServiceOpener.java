/*
 * Click listener on AirChargeTotalCategory's Vodafone card. It opens AirChargeTotal with ServiceID
 * "26", the same id whose privilege hides this card. The id is passed as a String extra, not a
 * number.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

class VodafoneServiceOpener implements View.OnClickListener {
    final AirChargeTotalCategory category;

    VodafoneServiceOpener(AirChargeTotalCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, AirChargeTotal.class);
        intent.putExtra("ServiceID", "26");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
