/*
 * Dialog cancel handler that dismisses OneCardPay's loadingDialog helper whenever the attached
 * dialog is cancelled, so both close together.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class OneCardPayCancelListener implements DialogInterface.OnCancelListener {

    final OneCardPay oneCardPay;

    OneCardPayCancelListener(OneCardPay oneCardPay) {
        this.oneCardPay = oneCardPay;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        oneCardPay.loadingDialog.dismiss();
    }
}
