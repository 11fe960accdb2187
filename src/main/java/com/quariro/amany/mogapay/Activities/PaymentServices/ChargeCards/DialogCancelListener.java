/*
 * Cancel handler for a dialog that calls printerHelper.dismiss, the same call the request
 * callbacks use to close progress.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener{
    final ChargeCards chargeCards;

    DialogCancelListener(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        chargeCards.printerHelper.dismiss();
    }
}
