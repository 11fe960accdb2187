/*
 * Click handler that opens the SmartMeterCharging screen from the ElectricityCategory activity it
 * holds. It adds the clear-top and clear-task flags to the intent before starting it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.Intent;
import android.view.View;

class SmartMeterClickListener implements View.OnClickListener {
    final ElectricityCategory category;

    SmartMeterClickListener(ElectricityCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(category, SmartMeterCharging.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
