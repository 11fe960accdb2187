/*
 * Turns the user's choice from a list of paired Bluetooth devices into a print job for
 * LandPhoneBillPay.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Reacts to picking a paired Bluetooth device. The index "which" reads both pairedNames and
 * pairedDevices, so the two arrays must stay in the same order.
 */
class DeviceSelectListener implements DialogInterface.OnClickListener {

    final LandPhoneBillPay pay;

    DeviceSelectListener(LandPhoneBillPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Only names containing one of these substrings (case-sensitive) start printing; any
            // other choice does nothing, with no print and no error.
            if (pay.pairedNames[which].contains("POS") || pay.pairedNames[which].contains("Razy") ||

                    pay.pairedNames[which].contains("T12") || pay.pairedNames[which].contains("RM") ||
                    pay.pairedNames[which].contains("TIII") ||

                    pay.pairedNames[which].contains("AB") || pay.pairedNames[which].contains("EC")) {

                // The printer is stored on pay so PrintHandler can later disconnect it, and it is
                // configured fully before startPrinting, which reports progress through
                // pay.handler.
                pay.printCallback = new BluetoothPrinter(pay.pairedDevices[which]);

                pay.printCallback.setPrinterModel(PrinterModel.TIII);
                pay.printCallback.setHeader("GBK");
                pay.printCallback.setHandler(pay.handler);
                pay.printCallback.startPrinting();
            }

        } catch (Exception e) {
            // An out-of-range index or any exception from printer setup shows the error dialog
            // instead.
            pay.loadingDialog.showErrorDialog(pay);
        }
    }
}
