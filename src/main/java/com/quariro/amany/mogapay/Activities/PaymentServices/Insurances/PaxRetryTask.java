package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

/**
 * Calls printPaxReceipt on whichever thread executes this runnable.
 */
class PaxRetryTask implements Runnable {
    final InsurancePaymentCallback2 holder;

    PaxRetryTask(InsurancePaymentCallback2 act) {
        this.holder = act;
    }

    @Override
    public void run() {
        holder.activity.printPaxReceipt();
    }
}
