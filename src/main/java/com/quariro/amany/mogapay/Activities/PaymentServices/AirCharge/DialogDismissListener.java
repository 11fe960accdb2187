/*
 * Click listener that only dismisses AirChargeTotal's confirmDialog, leaving fields and button
 * states unchanged.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final AirChargeTotal total;

    DialogDismissListener(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onClick(View v) {
        total.confirmDialog.dismiss();
    }
}
