/*
 * Handles a choice from a list of paired Bluetooth devices. If the chosen name contains one of the
 * listed substrings, it builds a BluetoothPrinter for the matching paired device, sets its model,
 * header and handler, and starts printing. A name that matches none of them does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class BTechPrinterSelectListener implements DialogInterface.OnClickListener {
    final BTechBillPayment payment;

    BTechPrinterSelectListener(BTechBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface,
                        int which) {
        try {
            // deviceNames and pairedDevices are read at the same index, so the two arrays must be
            // in the same order. The match is a case-sensitive substring test; for example,
            // "MyPOS58" passes through the "POS" check.
            if (payment.deviceNames[which].contains("POS")
                    || payment.deviceNames[which].contains("Razy")
                    || payment.deviceNames[which].contains("T12")
                    || payment.deviceNames[which].contains("RM")
                    || payment.deviceNames[which].contains("TIII")
                    || payment.deviceNames[which].contains("AB")
                    || payment.deviceNames[which].contains("EC")) {
                payment.bluetoothPrinter = new BluetoothPrinter(payment.pairedDevices[which]);
                payment.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                payment.bluetoothPrinter.setHeader("GBK");
                payment.bluetoothPrinter.setHandler(payment.handler);
                payment.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Any exception while building or starting the printer, an out-of-range index among
            // them, shows the error dialog.
            payment.progressHelper.showErrorDialog(payment);
        }
    }
}
