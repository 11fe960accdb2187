/*
 * Dialog button handler that cancels the dialog and then shows the printerHelper error dialog over
 * ChargeCards.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {

    final ChargeCards chargeCards;

    DialogCancelClickListener(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        chargeCards.printerHelper.showErrorDialog(chargeCards);
    }
}
