/*
 * Opens AirChargeCategory from the AirCharge screen on click. With CLEAR_TOP, if an
 * AirChargeCategory is already on the back stack, the activities above it close first, so it does
 * not appear twice.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

class OpenCategoryListener implements View.OnClickListener {
    OpenCategoryListener(AirCharge paramAirCharge) {
        charge = paramAirCharge;
    }
    final AirCharge charge;

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.charge, AirChargeCategory.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.charge.startActivity(localIntent);

    }



}
