/*
 * Starts AirCharge from the category screen with the int extra "key" set to 4. The sibling
 * listeners send 1, 2 and 3 under the same key, all with the same CLEAR_TOP and CLEAR_TASK flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

class OpenChargeTypeFourListener implements View.OnClickListener {
    OpenChargeTypeFourListener(AirChargeCategory paramAirChargeCategory) {
        category = paramAirChargeCategory;
    }
    final AirChargeCategory category;

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(category, AirCharge.class);
        localIntent.putExtra("key", 4);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(localIntent);
    }
}
