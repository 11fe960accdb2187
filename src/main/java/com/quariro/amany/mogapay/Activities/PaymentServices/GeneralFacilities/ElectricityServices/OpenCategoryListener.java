/*
 * Click handler that leaves the charging screen for the general facilities category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;

class OpenCategoryListener implements View.OnClickListener {
    final SmartMeterCharging charging;

    OpenCategoryListener(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(charging, GeneralFacilitesCategory.class);
        // CLEAR_TOP reuses an existing category screen by finishing the activities above it,
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        charging.startActivity(intent);
    }
}
