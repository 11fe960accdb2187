/*
 * Cancel handler of a payment message dialog: it cancels the dialog, then has the screen's
 * bluetoothHelper show its error dialog on the KhalesServicePayment screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class KhalesPaymentMessageCancelListener implements DialogInterface.OnClickListener {
  final KhalesServicePayment payment;

  KhalesPaymentMessageCancelListener(KhalesServicePayment payment){
    this.payment = payment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    payment.bluetoothHelper.showErrorDialog(payment);
  }
}
