/*
 * Runnable that ActiveOrangeMoneyPrinterCallback.onResult posts to the activity's UI thread,
 * keeping that callback as its owner.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

class DeviceCallbackRunnable implements Runnable{

    final ActiveOrangeMoneyPrinterCallback owner;

    DeviceCallbackRunnable(ActiveOrangeMoneyPrinterCallback owner){
        this.owner = owner;
    }

    @Override
    public void run() {

    }
}
