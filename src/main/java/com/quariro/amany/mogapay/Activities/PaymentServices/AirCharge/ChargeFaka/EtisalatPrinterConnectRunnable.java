/*
 * Thread body started by EtisalatDeviceSelectListener for PAX devices; it calls printPaxReceipt on
 * the activity held by that listener.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

class EtisalatPrinterConnectRunnable implements Runnable {

    final EtisalatDeviceSelectListener owner;

    EtisalatPrinterConnectRunnable(EtisalatDeviceSelectListener etisalatDeviceSelectListener){
        owner=etisalatDeviceSelectListener;
    }

    public void run() {
        owner.activity.printPaxReceipt();
    }
}
