/*
 * Runnable that PaymentCallback starts on a new thread for PAX devices; it prints the receipt
 * through pay.printPaxReceipt.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

class PaymentRetryRunnable implements Runnable
{
    final PaymentCallback parent;

    /* package */ PaymentRetryRunnable(PaymentCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        parent.pay.printPaxReceipt();
    }
}
