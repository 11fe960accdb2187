/*
 * Receives print results from the printing service for OneCardPay. It ignores the result code and
 * posts a runnable that does nothing to the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

class OneCardPrintCallback extends app.printing.PrintCallback.Stub {
  final OneCardPay activity;

  OneCardPrintCallback(OneCardPay activity){
    this.activity = activity;
  }

  @Override
  public void onResult(int arg0) throws RemoteException {
    activity.runOnUiThread(new NoOpPrintRunnable(this));
  }
}
