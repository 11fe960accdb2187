/*
 * Closes the confirm dialog without ordering; the form values stay in the activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final BuyLines activity;

    DialogCancelClickListener(BuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.cancel();
    }
}
