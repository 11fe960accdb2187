/*
 * Calls printPaxReceipt on the activity of the given InsuranceParamsPaymentCallback whenever this
 * task runs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

class PaxRetryTask implements Runnable {
    final InsuranceParamsPaymentCallback holder;

    PaxRetryTask(InsuranceParamsPaymentCallback act) {
        this.holder = act;
    }

    @Override
    public void run() {
        holder.activity.printPaxReceipt();
    }
}
