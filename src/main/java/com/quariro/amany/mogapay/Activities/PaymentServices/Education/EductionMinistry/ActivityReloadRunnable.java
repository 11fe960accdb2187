package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

/**
 * Reads target.expenses when it runs, not when it is created, then prints its PAX receipt.
 */
class ActivityReloadRunnable implements Runnable {
    final ExpensesPaymentCallback target;

    ActivityReloadRunnable(ExpensesPaymentCallback expensespaymentcallback) {
        target = expensespaymentcallback;
    }

    public void run() {
        target.expenses.printReceipt();
    }
}
