/*
 * Opens the ChargeEtisalatMard screen when the card it is set on is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka.ChargeEtisalatMard;

class MardEtisalatCardClickListener implements View.OnClickListener {

    /**
     * Serves as both the Intent's context and the activity that starts it.
     */
    private final AirChargeCategory host;

    MardEtisalatCardClickListener(AirChargeCategory host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host, ChargeEtisalatMard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        host.startActivity(intent);
    }
}
