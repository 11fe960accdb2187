/*
 * Runs on the UI thread after a print result for FinancialTransactionOther and does nothing; its
 * stored callback is never read.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class OtherNoOpPrintRunnable implements Runnable {
  final OtherPrinterCallback printCallback;

  OtherNoOpPrintRunnable(OtherPrinterCallback printCallback){
    this.printCallback = printCallback;
  }

  @Override
  public void run() {
    // Nothing
  }
}
