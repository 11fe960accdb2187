/*
 * Handles the choice in the paired-Bluetooth-device list. A matching device becomes the activity's
 * BluetoothPrinter, set up as a TIII model with a GBK header, and printing starts.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterDeviceSelectListener implements DialogInterface.OnClickListener {
    final UniversityExpensesPay pay;

    PrinterDeviceSelectListener(UniversityExpensesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        try {
            // The item index points into two parallel arrays, deviceNames and devices. The name
            // match is case-sensitive, and a name with none of these substrings does nothing.
            if (pay.deviceNames[item].contains("POS") ||
                    pay.deviceNames[item].contains("Razy") ||
                    pay.deviceNames[item].contains("T12") ||
                    pay.deviceNames[item].contains("RM") ||
                    pay.deviceNames[item].contains("TIII") ||
                    pay.deviceNames[item].contains("AB") ||
                    pay.deviceNames[item].contains("EC")) {
                pay.bluetoothPrinter = new BluetoothPrinter(pay.devices[item]);
                pay.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                pay.bluetoothPrinter.setHeader("GBK");
                // The printer reports its status through pay.handler, so set it before
                // startPrinting.
                pay.bluetoothPrinter.setHandler(pay.handler);
                pay.bluetoothPrinter.startPrinting();
            }
        } catch (Exception ex) {
            // Any exception, including a bad index or a connection error, ends in the error
            // dialog.
            pay.printHelper.showErrorDialog(pay);
        }

    }
}
