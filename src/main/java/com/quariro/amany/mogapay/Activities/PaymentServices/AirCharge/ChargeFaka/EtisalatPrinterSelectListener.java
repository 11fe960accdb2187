package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class EtisalatPrinterSelectListener implements DialogInterface.OnClickListener {


    final ChargeEtisalatMard activity;

    EtisalatPrinterSelectListener(ChargeEtisalatMard chargeEtisalatMard) {
        activity = chargeEtisalatMard;
    }

    /**
     * deviceNames and pairedDevices must share indexes, since i selects from both.
     */
    public void onClick(DialogInterface dialogInterface, int i) {

        try {
            // Only names containing one of these substrings print; any other device does nothing.
            // Every match uses the TIII model and the "GBK" header.
            if (activity.deviceNames[i].contains("POS") || activity.deviceNames[i].contains("Razy") || activity.deviceNames[i].contains("T12") || activity.deviceNames[i].contains("RM") || activity.deviceNames[i].contains("TIII") || activity.deviceNames[i].contains("AB") || activity.deviceNames[i].contains("EC")) {
                activity.printCallback = new BluetoothPrinter(activity.pairedDevices[i]);
                activity.printCallback.setPrinterModel(PrinterModel.TIII);
                activity.printCallback.setHeader("GBK");
                activity.printCallback.setHandler(activity.handler);
                activity.printCallback.startPrinting();
            }
        } catch (Exception e) {
            activity.progressHelper.showErrorDialog(activity);
        }

    }
}
