package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Bluetooth printer picker for OneCardPay. It keeps the chosen printer in its bluetoothPrinter
 * field.
 */
class OneCardPayDeviceListener implements android.content.DialogInterface.OnClickListener {

    final OneCardPay oneCardPay;

    OneCardPayDeviceListener(OneCardPay oneCardPay) {
        this.oneCardPay = oneCardPay;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // deviceNames and bluetoothDevices are read with the same which and must stay aligned.
            // A name without a listed marker is ignored.
            if (oneCardPay.deviceNames[which].contains("POS") ||
                    oneCardPay.deviceNames[which].contains("Razy") ||
                    oneCardPay.deviceNames[which].contains("T12") ||
                    oneCardPay.deviceNames[which].contains("RM") ||
                    oneCardPay.deviceNames[which].contains("TIII") ||
                    oneCardPay.deviceNames[which].contains("AB") ||
                    oneCardPay.deviceNames[which].contains("EC")) {
                // Create a printer instance
                oneCardPay.bluetoothPrinter = new BluetoothPrinter(
                        oneCardPay.bluetoothDevices[which]);
                // TIII printer model
                oneCardPay.bluetoothPrinter.setPrinterModel(
                        PrinterModel.TIII);
                // Set the header language to be Chinese
                oneCardPay.bluetoothPrinter.setHeader("GBK");
                // Set a handler to receive connection messages from the printer
                oneCardPay.bluetoothPrinter.setHandler(
                        oneCardPay.handler);
                // Results come back through oneCardPay.handler.
                oneCardPay.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Exceptions, including a bad index, show loadingDialog's error dialog.
            oneCardPay.loadingDialog.showErrorDialog(oneCardPay);
        }
    }
}
