/*
 * Handles a choice in the paired-device dialog. When the chosen device's name fits one of the
 * known printer name markers, it builds a BluetoothPrinter for that device on the payment
 * activity, configures it and starts printing, with progress reported to the activity's handler.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {

    final InstallmentsPayment payment;

    DeviceSelectListener(InstallmentsPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        try {
            // item indexes both deviceNames and pairedDevices, so the two arrays must list devices
            // in the same order. A name that contains none of the seven markers leaves the click
            // with no effect.
            if (payment.deviceNames[item].contains("POS") || payment.deviceNames[item].contains("Razy") ||
                    payment.deviceNames[item].contains("T12") || payment.deviceNames[item].contains("RM") ||
                    payment.deviceNames[item].contains("TIII") || payment.deviceNames[item].contains("AB") || payment.deviceNames[item].contains("EC")) {
                payment.bluetoothPrinter = new BluetoothPrinter(payment.pairedDevices[item]);
                payment.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                payment.bluetoothPrinter.setHeader("GBK");
                payment.bluetoothPrinter.setHandler(payment.handler);
                payment.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Any exception thrown by the name checks or the printer calls ends in the activity's
            // error dialog instead of escaping the click handler.
            payment.loadingHelper.showErrorDialog(payment);
        }
    }
}
