package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Connects to the paired Bluetooth printer the user picks from a list. The index i selects both
 * the name in deviceNames and the device in pairedDevices, so the two arrays must be in the same
 * order. Only names that contain one of the listed markers start printing; any other choice does
 * nothing, and any exception during setup shows the error dialog.
 */
class EtisalatPrinterSelectListener implements DialogInterface.OnClickListener {


    final ChargeEtisalatMard activity;

    EtisalatPrinterSelectListener(ChargeEtisalatMard chargeEtisalatMard) {
        activity = chargeEtisalatMard;
    }

    public void onClick(DialogInterface dialogInterface, int i) {

        try {
            // contains is case-sensitive, so "pos" does not match "POS", while a name such as
            // "ECHO" matches through "EC".
            if (activity.deviceNames[i].contains("POS") || activity.deviceNames[i].contains("Razy") || activity.deviceNames[i].contains("T12") || activity.deviceNames[i].contains("RM") || activity.deviceNames[i].contains("TIII") || activity.deviceNames[i].contains("AB") || activity.deviceNames[i].contains("EC")) {
                activity.bluetoothPrinter = new BluetoothPrinter(activity.pairedDevices[i]);
                activity.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                activity.bluetoothPrinter.setHeader("GBK");
                // The handler is set before startPrinting, so the connection status messages reach
                // the activity's handler.
                activity.bluetoothPrinter.setHandler(activity.handler);
                activity.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            activity.progressHelper.showErrorDialog(activity);
        }

    }
}
