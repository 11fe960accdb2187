/*
 * Handles a pick from a device list dialog. The which index is used on both deviceNames and
 * devices, so the two arrays must stay in the same order. If the chosen name contains one of seven
 * fragments, it builds a BluetoothPrinter for that device, sets the TIII model, the 'GBK' header
 * and the activity's handler, and starts printing. Other names do nothing. Any exception shows the
 * error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterDeviceSelectListener implements DialogInterface.OnClickListener {
    final PayExpenses expenses;

    PrinterDeviceSelectListener(PayExpenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // contains is case-sensitive and matches anywhere in the name, so 'MPOS-1' matches
            // 'POS' but 'pos' matches nothing.
            if (expenses.deviceNames[which].contains("POS")
                    || expenses.deviceNames[which].contains("Razy")
                    || expenses.deviceNames[which].contains("T12")
                    || expenses.deviceNames[which].contains("RM")
                    || expenses.deviceNames[which].contains("TIII")
                    || expenses.deviceNames[which].contains("AB")
                    || expenses.deviceNames[which].contains("EC")) {
                expenses.bluetoothPrinter = new BluetoothPrinter(expenses.devices[which]);
                expenses.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                expenses.bluetoothPrinter.setHeader("GBK");
                expenses.bluetoothPrinter.setHandler(expenses.handler);
                expenses.bluetoothPrinter.startPrinting();

            }
        } catch (Exception e) {
            expenses.progressHelper.showErrorDialog(expenses);
        }
    }
}
