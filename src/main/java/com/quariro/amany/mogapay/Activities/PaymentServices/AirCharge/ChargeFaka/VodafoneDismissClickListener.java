/*
 * Click handler that only dismisses the activity's confirmDialog. Nothing is submitted, and
 * yesButton keeps its state.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;

class VodafoneDismissClickListener implements View.OnClickListener {
    final ChargeVodafoneMard activity;

    VodafoneDismissClickListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
    }
}
