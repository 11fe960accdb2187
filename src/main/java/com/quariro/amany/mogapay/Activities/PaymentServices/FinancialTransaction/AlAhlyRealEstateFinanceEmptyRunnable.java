/*
 * Holds the AlAhlyRealEstateFinanceCallback it was made for; its run method does nothing, so
 * running or posting it has no effect.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class AlAhlyRealEstateFinanceEmptyRunnable implements Runnable {
    final AlAhlyRealEstateFinanceCallback callback;

    AlAhlyRealEstateFinanceEmptyRunnable(AlAhlyRealEstateFinanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
