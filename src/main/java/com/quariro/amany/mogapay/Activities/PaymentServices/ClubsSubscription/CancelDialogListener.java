/*
 * Handles the Done button on the activity's error dialog: it cancels that dialog, then opens
 * printerHelper's error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener(ClubsSubscriptionPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        pay.printerHelper.showErrorDialog(pay);
    }

    final ClubsSubscriptionPay pay;
}
