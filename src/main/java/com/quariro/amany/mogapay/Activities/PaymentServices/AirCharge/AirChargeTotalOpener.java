/*
 * Click listener held by AirChargeTotal that returns to the service list, AirChargeTotalCategory,
 * with clear-top and clear-task flags. onClick only forwards to toAirChargeTotal, which builds and
 * launches the Intent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

class AirChargeTotalOpener implements View.OnClickListener {
    final AirChargeTotal total;

    AirChargeTotalOpener(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onClick(View v) {
        toAirChargeTotal();
    }
    private void toAirChargeTotal(){
        Intent intent = new Intent(total, AirChargeTotalCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        total.startActivity(intent);
    }
}
