/*
 * Chooses how to print the receipt after the user confirms a dialog, going first by the terminal
 * model in DeviceInfo.deviceName and then by the activity's printerType. PAX terminals print on a
 * new background thread through EtisalatPrinterConnectRunnable, while MoreFun, wireless and
 * Bluetooth printing each go to their own method on ChargeEtisalatMard.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

import app.payment.receipt.DeviceInfo;

class EtisalatDeviceSelectListener implements DialogInterface.OnClickListener {
    final ChargeEtisalatMard activity;

    EtisalatDeviceSelectListener(ChargeEtisalatMard chargeEtisalatMard){
        activity=chargeEtisalatMard;
    }

    /**
     * Device name wins over printerType: "pax" and "morefun" are checked first, case-insensitively.
     * If nothing matches, nothing is printed.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
            // printPaxReceipt runs on this new thread, not on the thread that delivered the click.
            new Thread(new EtisalatPrinterConnectRunnable(this)).start();
        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
            activity.printReceiptLines();
        } else if (activity.printerType.equals("wireless")) {
            activity.printReceipt();
        } else if (activity.printerType.equals("bluetooth")) {
            // For Bluetooth, no receipt is printed yet; the activity first looks for printers, and
            // printing starts from the printer the user picks.
            activity.findBluetoothPrinters();
        }
    }
}
