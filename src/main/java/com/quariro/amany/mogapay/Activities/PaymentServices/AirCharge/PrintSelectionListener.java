/*
 * Printer picker for AirChargeTotal. The clicked index selects a paired Bluetooth device and, if
 * its name carries a recognised marker, starts a TIII-model print job whose status messages go to
 * the activity's handler.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrintSelectionListener implements DialogInterface.OnClickListener {
    final AirChargeTotal total;

    PrintSelectionListener(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // This is a case-sensitive substring test over the parallel arrays deviceNames and
            // pairedDevices. A name without any marker does nothing.
            if (total.deviceNames[which].contains("POS") || total.deviceNames[which].contains("Razy")
                    || total.deviceNames[which].contains("T12") || total.deviceNames[which].contains("RM")
                    || total.deviceNames[which].contains("TIII") || total.deviceNames[which].contains("AB")
                    || total.deviceNames[which].contains("EC")) {
                total.bitmapPrinter = new BluetoothPrinter(total.pairedDevices[which]);
                total.bitmapPrinter.setPrinterModel(PrinterModel.TIII);
                total.bitmapPrinter.setHeader("GBK");
                total.bitmapPrinter.setHandler(total.handler);
                total.bitmapPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Failures, such as which falling outside either array, open errorHandler's error
            // dialog.
            total.errorHandler.showErrorDialog(total);
        }
    }
}
