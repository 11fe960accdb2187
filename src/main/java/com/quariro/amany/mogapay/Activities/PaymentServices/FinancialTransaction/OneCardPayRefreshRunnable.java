package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

/**
 * Runs OneCardPay's printPaxReceipt on the thread that starts it.
 */
class OneCardPayRefreshRunnable implements Runnable {
    final OneCardPayCallback callback;

    OneCardPayRefreshRunnable(OneCardPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.oneCardPay.printPaxReceipt();
    }
}
