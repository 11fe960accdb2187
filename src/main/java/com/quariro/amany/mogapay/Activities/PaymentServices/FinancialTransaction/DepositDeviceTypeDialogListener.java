/*
 * Chooses how to print the deposit receipt once the print dialog button is pressed, going first by
 * DeviceInfo.deviceName and then by payment.printerType; the button index is not used.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.receipt.DeviceInfo;

class DepositDeviceTypeDialogListener implements DialogInterface.OnClickListener{

    final DepositVodafoneCashPayment payment;

    DepositDeviceTypeDialogListener(DepositVodafoneCashPayment payment){
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Lower-casing makes the test case-insensitive: "Pax-01" becomes "pax-01" and matches.
        // That branch runs printPaxReceipt on a new thread, while "morefun" calls printSlip on the
        // current thread.
        if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
            Thread thread=  new Thread(new DeviceConnectRunnable(this));
            thread.start();
        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
            payment.printSlip();
        } else {
            // When the name matches neither pax nor morefun, printerType decides. Any value besides
            // wireless or bluetooth does nothing.
            if (payment.printerType.equals("wireless")) {
                payment.printAndFinish();
            } else if (payment.printerType.equals("bluetooth")) {
                payment.showPairedDevices();
            }
        }
    }
}
