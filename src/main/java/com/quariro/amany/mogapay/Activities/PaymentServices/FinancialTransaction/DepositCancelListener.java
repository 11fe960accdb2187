/*
 * Dismisses DepositVodafoneCashPayment's progress dialog whenever the dialog this listener is set
 * on is cancelled, whether by back press, outside touch or a cancel() call.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class DepositCancelListener implements DialogInterface.OnCancelListener{

    final DepositVodafoneCashPayment payment;

    DepositCancelListener(DepositVodafoneCashPayment payment){
        this.payment = payment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        payment.progressHelper.dismiss();
    }
}
