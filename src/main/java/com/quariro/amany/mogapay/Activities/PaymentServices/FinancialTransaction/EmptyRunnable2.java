package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

/**
 * Task the callback posts to the UI thread. Its run does no work.
 */
class EmptyRunnable2 implements Runnable {
    final AlAhlyRealEstateFinanceCallback callback;

    EmptyRunnable2(AlAhlyRealEstateFinanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
