/*
 * Opens AirChargeTotalCategory from the category screen on click. It uses the same CLEAR_TOP and
 * CLEAR_TASK flags as the charge-type listeners, but adds no extras, so the target gets no "key"
 * value.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

class OpenTotalCategoryListener implements View.OnClickListener {
    OpenTotalCategoryListener(AirChargeCategory paramAirChargeCategory) {
        category = paramAirChargeCategory;
    }
    final AirChargeCategory category;
    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(category, AirChargeTotalCategory.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(localIntent);
    }


}
