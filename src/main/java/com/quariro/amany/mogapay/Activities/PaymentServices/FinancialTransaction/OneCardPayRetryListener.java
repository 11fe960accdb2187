/*
 * Dialog button handler that cancels the clicked dialog, then shows loadingDialog's error dialog
 * for OneCardPay again, offering the error choice once more.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class OneCardPayRetryListener implements DialogInterface.OnClickListener {

    final OneCardPay oneCardPay;

    OneCardPayRetryListener(OneCardPay oneCardPay) {
        this.oneCardPay = oneCardPay;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        oneCardPay.loadingDialog.showErrorDialog(oneCardPay);
    }
}
