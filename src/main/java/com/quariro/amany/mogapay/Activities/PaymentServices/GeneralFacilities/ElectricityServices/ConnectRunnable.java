/*
 * Calls printPaxReceipt on the activity held by a PaymentResultCallback; that callback runs it on
 * a new thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

class ConnectRunnable implements Runnable {
    final PaymentResultCallback callback;

    ConnectRunnable(PaymentResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.charging.printPaxReceipt();
    }
}
