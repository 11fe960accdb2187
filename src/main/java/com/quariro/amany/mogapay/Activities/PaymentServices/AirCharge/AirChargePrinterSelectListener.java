/*
 * Dialog click listener for choosing a paired Bluetooth printer on AirCharge. The clicked index
 * picks the device, and a recognised name starts a TIII-model print job that reports to the
 * activity's messageHandler.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class AirChargePrinterSelectListener implements DialogInterface.OnClickListener {
    final AirCharge charge;

    AirChargePrinterSelectListener(AirCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // deviceNames and pairedDevices must line up index by index. The match is a
            // case-sensitive substring test, so "MyPOS" qualifies but "rm" does not, and a name
            // with no marker makes the click do nothing.
            if (charge.deviceNames[which].contains("POS") || charge.deviceNames[which].contains("Razy")
                    || charge.deviceNames[which].contains("T12") || charge.deviceNames[which].contains("RM")
                    || charge.deviceNames[which].contains("TIII") || charge.deviceNames[which].contains("AB")
                    || charge.deviceNames[which].contains("EC")) {
                charge.bluetoothPrinter = new BluetoothPrinter(charge.pairedDevices[which]);
                charge.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                charge.bluetoothPrinter.setHeader("GBK");
                charge.bluetoothPrinter.setHandler(charge.messageHandler);
                charge.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Any exception, such as which pointing past the end of either array, shows
            // printHelper's error dialog.
            charge.printHelper.showErrorDialog(charge);
        }
    }
}
