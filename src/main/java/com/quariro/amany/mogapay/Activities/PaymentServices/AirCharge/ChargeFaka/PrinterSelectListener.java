/*
 * Handles a pick from the list of paired Bluetooth devices by building a BluetoothPrinter for that
 * entry and starting the print. deviceNames and pairedDevices are read at the same index, so they
 * must be in the same order.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {

    final ChargeVodafoneMard activity;

    PrinterSelectListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Only names containing one of these substrings start a print, and the match is
            // case-sensitive. Any other choice does nothing.
            if (activity.deviceNames[which].contains("POS") || activity.deviceNames[which].contains("Razy") || activity.deviceNames[which].contains("T12") || activity.deviceNames[which].contains("RM")
                    || activity.deviceNames[which].contains("TIII") || activity.deviceNames[which].contains("AB") || activity.deviceNames[which].contains("EC")) {
                activity.bluetoothPrinter = new BluetoothPrinter(activity.pairedDevices[which]);
                activity.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                activity.bluetoothPrinter.setHeader("GBK");
                activity.bluetoothPrinter.setHandler(activity.handler);
                activity.bluetoothPrinter.startPrinting();  // Print receipt
            }
        } catch (Exception e) {
            // An exception anywhere in setup or printing shows the error dialog instead.
            activity.bluetoothHelper.showErrorDialog(activity);
        }
    }
}
