/*
 * Cancels the clicked dialog, then shows the progress helper's error dialog on
 * DepositVodafoneCashPayment.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class DepositVodafoneDialogCancelListener implements DialogInterface.OnClickListener{

    final DepositVodafoneCashPayment payment;

    DepositVodafoneDialogCancelListener(DepositVodafoneCashPayment payment){
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also fires any OnCancelListener set on that dialog before the error dialog is
        // requested.
        dialog.cancel();
        payment.progressHelper.showErrorDialog(payment);
    }
}
