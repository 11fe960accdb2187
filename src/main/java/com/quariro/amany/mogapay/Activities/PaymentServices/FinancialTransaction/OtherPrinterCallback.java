/*
 * Receives print results from the printing service for FinancialTransactionOther. It ignores the
 * result code and posts a runnable that does nothing to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

class OtherPrinterCallback extends app.printing.PrintCallback.Stub {
  final FinancialTransactionOther activity;

  OtherPrinterCallback(FinancialTransactionOther activity){
    this.activity = activity;
  }

  @Override
  public void onResult(int arg0) throws RemoteException {
    activity.runOnUiThread(new OtherNoOpPrintRunnable(this));
  }
}
