/*
 * Handles a pick from the paired device list for FinancialTransaction. When the picked name
 * contains one of the listed markers, it builds a BluetoothPrinter for the device at the same
 * index, sets its model, header and the activity's messageHandler, and starts printing. Other
 * names do nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class OneCardPayDeviceSelectListener implements android.content.DialogInterface.OnClickListener {

    final FinancialTransaction financialTransaction;

    OneCardPayDeviceSelectListener(FinancialTransaction financialTransaction) {
        this.financialTransaction = financialTransaction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // which must be a valid index into both deviceNames and pairedDevices, with the two
            // kept in the same order. Any name containing "T12" anywhere, for example, matches,
            // and the test is case-sensitive.
            if (financialTransaction.deviceNames[which].contains("POS") ||
                    financialTransaction.deviceNames[which].contains("Razy") ||
                    financialTransaction.deviceNames[which].contains("T12") ||
                    financialTransaction.deviceNames[which].contains("RM") ||
                    financialTransaction.deviceNames[which].contains("TIII") ||
                    financialTransaction.deviceNames[which].contains("AB") ||
                    financialTransaction.deviceNames[which].contains("EC")) {
                // Create a printer instance
                financialTransaction.bluetoothPrinter = new BluetoothPrinter(
                        financialTransaction.pairedDevices[which]);
                // TIII printer model
                financialTransaction.bluetoothPrinter.setPrinterModel(
                        PrinterModel.TIII);
                // Set the header language to be Chinese
                financialTransaction.bluetoothPrinter.setHeader("GBK");
                // Set a handler to receive connection messages from the printer
                financialTransaction.bluetoothPrinter.setHandler(
                        financialTransaction.messageHandler);
                // This only begins the connection; results arrive later on messageHandler, which
                // is set just before so no message is missed.
                financialTransaction.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // A bad index or any printer setup exception ends here with dialogHelper's error
            // dialog.
            financialTransaction.dialogHelper.showErrorDialog(financialTransaction);
        }
    }
}
