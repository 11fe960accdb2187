/*
 * Runnable that StatusCallback posts to the payment screen's UI thread; it holds that callback.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

class UiNotifyRunnable implements Runnable {
    final StatusCallback callback;

    UiNotifyRunnable(StatusCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
    }
}
