/*
 * Handles the choice of a paired Bluetooth printer from a list dialog. The clicked index picks
 * both the name in deviceNames and the device in bondedDevices, so the two arrays must stay
 * aligned. A name containing one of the listed substrings gets a new BluetoothPrinter that is
 * configured, given the activity's handler, and started. Any exception shows the error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterDeviceSelectListener implements DialogInterface.OnClickListener {
    final OrangAhsanNas activity;

    PrinterDeviceSelectListener(OrangAhsanNas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // contains is case-sensitive, so a name like "pos-58" matches none of these and the
            // click does nothing.
            if (activity.deviceNames[which].contains("POS")
                    || activity.deviceNames[which].contains("Razy")
                    || activity.deviceNames[which].contains("T12")
                    || activity.deviceNames[which].contains("RM")
                    || activity.deviceNames[which].contains("TIII")
                    || activity.deviceNames[which].contains("AB")
                    || activity.deviceNames[which].contains("EC")
            ) {
                activity.printerHelper = new BluetoothPrinter(activity.bondedDevices[which]);
                activity.printerHelper.setPrinterModel(PrinterModel.TIII);
                activity.printerHelper.setHeader("GBK");
                activity.printerHelper.setHandler(activity.handler);
                activity.printerHelper.startPrinting();
            }
        } catch (Exception e) {
            activity.progressHelper.showErrorDialog(activity);
        }
    }
}
