/*
 * Starts AirCharge from the category screen with the int extra "key" set to 1. It differs from the
 * type two, three and four listeners only in that value; the flags and target are the same.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

class OpenChargeTypeOneListener implements View.OnClickListener {
    OpenChargeTypeOneListener(AirChargeCategory paramAirChargeCategory) {
        this.category=paramAirChargeCategory;
    }

    final AirChargeCategory category;

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(category, AirCharge.class);
        localIntent.putExtra("key", 1);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.category.startActivity(localIntent);
    }
}
