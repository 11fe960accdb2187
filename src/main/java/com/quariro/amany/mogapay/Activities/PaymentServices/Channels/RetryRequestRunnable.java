package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

/**
 * Runs RenewART.printLocalReceipt on the thread that RenewResponseCallback starts for pax devices.
 */
class RetryRequestRunnable implements Runnable {
    final RenewResponseCallback callback;

    RetryRequestRunnable(RenewResponseCallback callback)
      {
          super();
          this.callback = callback;
      }

    public void run() {
        this.callback.activity.printLocalReceipt();
    }
}
