/*
 * Handles the choice of a paired Bluetooth device from a list dialog on AlazharPayment. When the
 * chosen name contains one of the listed markers, it builds a BluetoothPrinter for the device at
 * the same index, configures it and starts printing. Status then arrives through the activity's
 * handler.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {
    final AlazharPayment payment;

    DeviceSelectListener(AlazharPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // which indexes both deviceNames and discoveredDevices, so the two arrays must stay in
            // the same order. The matches are case-sensitive substrings, so "pos-1" does not
            // match. A name that matches no marker is ignored without any message.
            if (payment.deviceNames[which].contains("POS") || payment.deviceNames[which].contains("Razy") || payment.deviceNames[which].contains("T12") ||
                    payment.deviceNames[which].contains("RM") || payment.deviceNames[which].contains("TIII") || payment.deviceNames[which].contains("AB") ||
                    payment.deviceNames[which].contains("EC")) {
                // The printer is kept on the activity so PrintStatusHandler can disconnect it
                // after printing.
                payment.printerCallback = new BluetoothPrinter(payment.discoveredDevices[which]);
                payment.printerCallback.setPrinterModel(PrinterModel.TIII);
                payment.printerCallback.setHeader("GBK");
                // The printer's status messages go to the activity's handler.
                payment.printerCallback.setHandler(payment.handler);
                payment.printerCallback.startPrinting();
            }
        } catch (Exception e) {
            // Any failure while setting up or starting the printer shows the printer error dialog.
            payment.progress.showErrorDialog(payment);
        }
    }
}
