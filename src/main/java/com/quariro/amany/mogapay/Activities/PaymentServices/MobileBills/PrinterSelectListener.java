/*
 * Starts Bluetooth printing on the paired device the user picks from a list, but only when the
 * device name looks like a supported printer.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {
    final MobileBills bills;

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        try {
            // The position indexes both deviceNames and pairedDevices, so the two arrays must be
            // in the same order. The match is case-sensitive; a name such as "MyPOS-01" passes,
            // and a name with no listed substring does nothing.
            if (bills.deviceNames[position].contains("POS")
                    || bills.deviceNames[position].contains("Razy")
                    || bills.deviceNames[position].contains("T12")
                    || bills.deviceNames[position].contains("RM")
                    || bills.deviceNames[position].contains("TIII")
                    || bills.deviceNames[position].contains("AB")
                    || bills.deviceNames[position].contains("EC")) {
                bills.bluetoothPrinter = new BluetoothPrinter(bills.pairedDevices[position]);
                bills.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                bills.bluetoothPrinter.setHeader("GBK");
                // bills.handler is attached before startPrinting, so status messages reach it from
                // the first one.
                bills.bluetoothPrinter.setHandler(bills.handler);
                bills.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            bills.printerErrorHandler.showErrorDialog(bills);
        }
    }

    PrinterSelectListener(MobileBills bills) {
        this.bills = bills;
    }
}
