/*
 * Dialog button handler. Whatever button index it receives, it cancels the dialog and then shows
 * the progress helper's error dialog on the payment screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.content.DialogInterface;

class BTechPrinterCancelListener implements DialogInterface.OnClickListener {
    final BTechBillPayment payment;

    BTechPrinterCancelListener(BTechBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface,
                        int which) {
        dialogInterface.cancel();
        payment.progressHelper.showErrorDialog(payment);
    }
}
