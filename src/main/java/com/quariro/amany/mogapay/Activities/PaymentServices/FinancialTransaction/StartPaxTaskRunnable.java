package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

/**
 * Runs printPaxReceipt on the new thread started by AlAhlyFinanceCallback.
 */
class StartPaxTaskRunnable implements Runnable {
  final AlAhlyFinanceCallback callback;

  StartPaxTaskRunnable(AlAhlyFinanceCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.finance.printPaxReceipt();
  }
}
