/*
 * Click listener that AirChargeTotalCategory sets on its back arrow. Each click starts
 * AirChargeCategory with the clear-top and clear-task flags, using the stored activity both as the
 * Intent context and as the launcher.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

class AirChargeCategoryOpener implements View.OnClickListener {
    final AirChargeTotalCategory category;

    AirChargeCategoryOpener(AirChargeTotalCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, AirChargeCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
