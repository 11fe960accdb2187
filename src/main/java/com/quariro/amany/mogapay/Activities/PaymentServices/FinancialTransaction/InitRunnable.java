package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

/**
 * Runs printPaxReceipt off the UI thread. MachineChargePaymentCallback starts it after a successful
 * payment.
 */
class InitRunnable implements Runnable {
    final MachineChargePaymentCallback callback;

    InitRunnable(MachineChargePaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.charge.printPaxReceipt();
    }
}
