/*
 * Handles a pick from the paired Bluetooth device list for FinancialTransactionOther. When the
 * chosen name contains one of the listed markers, it builds a BluetoothPrinter for the device at
 * the same index, configures it and starts printing, and later connection results arrive on the
 * activity's handler. Other names are ignored without any feedback.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class FinancialTransactionOtherDeviceListener implements DialogInterface.OnClickListener {

    final FinancialTransactionOther financialTransactionOther;

    FinancialTransactionOtherDeviceListener(FinancialTransactionOther financialTransactionOther) {
        this.financialTransactionOther = financialTransactionOther;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // which indexes both deviceNames and pairedDevices, so the two arrays must share one
            // order; for example, which = 2 takes the third name and the third device. The match
            // is a case-sensitive substring test.
            if (financialTransactionOther.deviceNames[which].contains("POS") ||
                    financialTransactionOther.deviceNames[which].contains("Razy") ||
                    financialTransactionOther.deviceNames[which].contains("T12") ||
                    financialTransactionOther.deviceNames[which].contains("RM") ||
                    financialTransactionOther.deviceNames[which].contains("TIII") ||
                    financialTransactionOther.deviceNames[which].contains("AB") ||
                    financialTransactionOther.deviceNames[which].contains("EC")) {
                // Create a printer instance
                financialTransactionOther.bluetoothPrinter = new BluetoothPrinter(
                        financialTransactionOther.pairedDevices[which]);
                // TIII printer model
                financialTransactionOther.bluetoothPrinter.setPrinterModel(
                        PrinterModel.TIII);
                // Set the header language to be Chinese
                financialTransactionOther.bluetoothPrinter.setHeader("GBK");
                // Set a handler to receive connection messages from the printer
                financialTransactionOther.bluetoothPrinter.setHandler(
                        financialTransactionOther.handler);
                // This only starts the work, and its outcome reaches the handler set above later
                // on.
                financialTransactionOther.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Any exception, including an index outside either array, shows the error dialog
            // instead of printing.
            financialTransactionOther.printerDialogs.showErrorDialog(financialTransactionOther);
        }
    }
}
