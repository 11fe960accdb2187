/*
 * Handles a pick from PayUpDown's paired-device list. The index `which` points into both
 * deviceNames and pairedDevices, so the two arrays must stay in the same order. A device whose
 * name contains one of the listed markers gets a BluetoothPrinter that is configured and started,
 * and any other device is ignored. An exception anywhere dismisses the loader and shows the error
 * dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {
    private final PayUpDown activity;

    PrinterSelectListener(PayUpDown activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            // contains is case-sensitive, so "POS-58" matches while "pos-58" does not.
            if (activity.deviceNames[which].contains("POS") || activity.deviceNames[which].contains("Razy") || activity.deviceNames[which].contains("T12") ||
                    activity.deviceNames[which].contains("RM") || activity.deviceNames[which].contains("TIII") || activity.deviceNames[which].contains("AB")) {

                activity.printerCallback = new BluetoothPrinter(activity.pairedDevices[which]);

                activity.printerCallback.setPrinterModel(PrinterModel.TIII);
                activity.printerCallback.setHeader("GBK");
                // The handler is set before startPrinting, so it is already in place when printing
                // begins.
                activity.printerCallback.setHandler(activity.handler);
                activity.printerCallback.startPrinting();

            }

        } catch (Exception e) {
            activity.loader.dismiss();
            activity.loader.showErrorDialog(activity);
        }
    }
}
