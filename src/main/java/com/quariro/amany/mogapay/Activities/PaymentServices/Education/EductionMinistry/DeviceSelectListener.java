/*
 * Handles a pick from the list of paired Bluetooth devices. It opens a printer on the chosen
 * device only when the device name contains one of a fixed set of substrings. It then sets the
 * printer model, header and message handler on the activity's shared bluetoothPrinter and starts
 * printing. Any exception ends in the activity's error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {
    final PayExpenses2 expenses;

    DeviceSelectListener(PayExpenses2 payExpenses2) {
        this.expenses = payExpenses2;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            // which indexes both deviceNames and pairedDevices, so the two arrays must stay
            // parallel. A name matching none of the substrings does nothing, and no printer is
            // created.
            if (this.expenses.deviceNames[which].contains("POS") || this.expenses.deviceNames[which].contains("Razy") || this.expenses.deviceNames[which].contains("T12") || this.expenses.deviceNames[which].contains("RM") || this.expenses.deviceNames[which].contains("TIII") || this.expenses.deviceNames[which].contains("AB") || this.expenses.deviceNames[which].contains("EC")) {
                this.expenses.bluetoothPrinter = new BluetoothPrinter(this.expenses.pairedDevices[which]);
                // The model, header and handler are all set before startPrinting, and progress
                // reports go to the activity's messageHandler.
                this.expenses.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                this.expenses.bluetoothPrinter.setHeader("GBK");
                this.expenses.bluetoothPrinter.setHandler(this.expenses.messageHandler);
                this.expenses.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // A failure while connecting or printing ends in the error dialog and does not propagate
            // to the dialog.
            this.expenses.messageHelper.showErrorDialog(this.expenses);
        }
    }
}
