/*
 * Cancel listener for a ClubsSubscriptionPay dialog: when that dialog is cancelled, it dismisses
 * the activity's printerHelper.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.DialogInterface;

class PaymentCancelListener implements DialogInterface.OnCancelListener {
    final ClubsSubscriptionPay activity;

    PaymentCancelListener(ClubsSubscriptionPay activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.printerHelper.dismiss();
    }
}
