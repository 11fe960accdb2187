/*
 * Click listener for AirCharge that returns to AirChargeCategory with clear-top and clear-task
 * flags, passing no extras and using the stored activity as the launcher.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

class BackToCategoryListener implements View.OnClickListener {
    final AirCharge charge;

    BackToCategoryListener(AirCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onClick(View v) {
        Intent orangeIntent = new Intent(charge, AirChargeCategory.class);
        orangeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        charge.startActivity(orangeIntent);
    }
}
