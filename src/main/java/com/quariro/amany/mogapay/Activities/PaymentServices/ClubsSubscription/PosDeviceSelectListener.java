/*
 * Handles a choice in the paired-printer dialog of ClubsSubscriptionPay: if the chosen device's
 * name contains one of several known markers, it builds a BluetoothPrinter for that device,
 * configures it and starts printing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PosDeviceSelectListener implements DialogInterface.OnClickListener {
    final ClubsSubscriptionPay activity;

    PosDeviceSelectListener(ClubsSubscriptionPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Only known printer models are started
            if (this.activity.pairedNames[which].contains("POS") || this.activity.pairedNames[which].contains("Razy") || this.activity.pairedNames[which].contains("T12") || this.activity.pairedNames[which].contains("RM") || this.activity.pairedNames[which].contains("TIII") || this.activity.pairedNames[which].contains("AB") || this.activity.pairedNames[which].contains("EC")) {
                this.activity.bluetoothPrinter = new BluetoothPrinter(this.activity.pairedDevices[which]);
                // Every matching device gets the TIII model and the "GBK" header, whichever marker
                // its name contained.
                this.activity.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                this.activity.bluetoothPrinter.setHeader("GBK");
                this.activity.bluetoothPrinter.setHandler(this.activity.printHandler);
                this.activity.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            this.activity.printerHelper.showErrorDialog(this.activity);
        }
    }
}
