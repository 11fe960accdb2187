/*
 * Handles the pick in the paired Bluetooth device chooser on the online payment screen. The chosen
 * index reads both payment.deviceNames and payment.pairedDevices, so those two arrays must list
 * the same devices in the same order. A supported printer gets a BluetoothPrinter, set up with the
 * screen's handler, that starts printing. Any exception opens the error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {

    final PaymentOnlinePayment payment;

    DeviceSelectListener(PaymentOnlinePayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The device is accepted if its name contains any of these substrings. Any other name
            // does nothing, and no dialog is shown.
            if (payment.deviceNames[which].contains("POS") || payment.deviceNames[which].
                    contains("Razy") || payment.deviceNames[which].contains("T12") ||
                    payment.deviceNames[which].contains("RM") || payment.deviceNames[which]
                    .contains("TIII") || payment.deviceNames[which].contains("AB") ||
                    payment.deviceNames[which].contains("EC")) {
                payment.bluetoothPrinter = new BluetoothPrinter(payment.pairedDevices[which]);
                // Every accepted device is set to the TIII model with the GBK header, whatever its
                // name.
                payment.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                payment.bluetoothPrinter.setHeader("GBK");
                payment.bluetoothPrinter.setHandler(payment.handler);
                payment.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            payment.dialogHelper.showErrorDialog(payment);
        }
    }
}
