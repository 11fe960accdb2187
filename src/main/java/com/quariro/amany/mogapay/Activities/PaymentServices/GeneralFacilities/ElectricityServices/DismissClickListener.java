/*
 * Click handler that only closes the activity's credit dialog, sending no request.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SmartMeterCharging charging;

    DismissClickListener(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void onClick(View v) {
        charging.creditDialog.dismiss();
    }
}
