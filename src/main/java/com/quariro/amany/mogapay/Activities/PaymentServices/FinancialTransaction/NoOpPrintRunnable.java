/*
 * Runs on the UI thread after a OneCard print result and does nothing; the stored callback is
 * never read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class NoOpPrintRunnable implements Runnable {
  final OneCardPrintCallback printCallback;

  NoOpPrintRunnable(OneCardPrintCallback printCallback){
    this.printCallback = printCallback;
  }

  @Override
  public void run() {
    // Nothing
  }
}
