/*
 * Click listener for AirChargeCategory that opens the OrangAhsanNas screen with clear-top and
 * clear-task flags and no extras. The stored activity serves as both the Intent context and the
 * launcher.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka.OrangAhsanNas;

class OrangeChargeOpener implements View.OnClickListener {
    final AirChargeCategory category;

    OrangeChargeOpener(AirChargeCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
            Intent intent = new Intent(category, OrangAhsanNas.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            category.startActivity(intent);
    }
}
