/*
 * Connects RenewART to a Bluetooth printer the user picks from a list. The tapped index i selects
 * both deviceNames[i] and pairedDevices[i], so the two arrays must stay in the same order. A name
 * that contains any of the seven listed substrings gets a BluetoothPrinter with the TIII model,
 * the "GBK" header and RenewART.handler, and then printing starts. Any other name does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {
    final RenewART activity;

    DeviceSelectListener(RenewART activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // Only connect to paired devices whose name matches a supported printer
            if (this.activity.deviceNames[i].contains("POS") || this.activity.deviceNames[i].contains("Razy") || this.activity.deviceNames[i].contains("T12") || this.activity.deviceNames[i].contains("RM") || this.activity.deviceNames[i].contains("TIII") || this.activity.deviceNames[i].contains("AB") || this.activity.deviceNames[i].contains("EC")) {
                this.activity.bluetoothPrinter = new BluetoothPrinter(this.activity.pairedDevices[i]);
                this.activity.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                this.activity.bluetoothPrinter.setHeader("GBK");
                this.activity.bluetoothPrinter.setHandler(this.activity.handler);
                this.activity.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Any exception, including an out-of-range index or a failure while building or
            // starting the printer, shows deviceHelper's error dialog instead of crashing.
            RenewART renewART = this.activity;
            renewART.deviceHelper.showErrorDialog(renewART);
        }
    }
}
