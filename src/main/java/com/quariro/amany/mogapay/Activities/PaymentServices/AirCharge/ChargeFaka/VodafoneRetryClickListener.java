/*
 * Click handler that only delegates to the activity's pickContact and holds no state beyond the
 * activity reference.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;

class VodafoneRetryClickListener implements View.OnClickListener {
    final ChargeVodafoneMard activity;

    VodafoneRetryClickListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickContact();
    }
}
