/*
 * Opens ChargeVodafoneMard, from the ChargeFaka subpackage, on a click on the category screen. It
 * passes no extras and uses the same CLEAR_TOP and CLEAR_TASK flags as the charge-type listeners,
 * so the activities above an existing ChargeVodafoneMard close first and it does not appear twice
 * in the task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka.ChargeVodafoneMard;

class OpenVodafoneChargeListener implements View.OnClickListener {
    OpenVodafoneChargeListener(AirChargeCategory paramAirChargeCategory) {
        category = paramAirChargeCategory;
    }
    final AirChargeCategory category;
    @Override
    public void onClick(View paramView) {

        Intent localIntent = new Intent(this.category, ChargeVodafoneMard.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.category.startActivity(localIntent);

    }
}
