/*
 * Does nothing when run; it only keeps a reference to the EtisalatPrinterCallback that posts it to
 * the UI thread.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

class EtisalatEmptyRunnable implements Runnable{
    final EtisalatPrinterCallback owner;

    EtisalatEmptyRunnable(EtisalatPrinterCallback etisalatPrinterCallback){
        owner=etisalatPrinterCallback;
    }

    public void run() {
    }
}
