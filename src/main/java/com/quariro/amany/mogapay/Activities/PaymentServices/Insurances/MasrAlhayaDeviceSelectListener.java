/*
 * Handles a choice in the paired-printer list. If the chosen name looks like a supported printer,
 * it builds a BluetoothPrinter for that device, wires it to the activity's handler and starts
 * printing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class MasrAlhayaDeviceSelectListener implements DialogInterface.OnClickListener {
    final PayMasrAlhayaInsurances activity;

    MasrAlhayaDeviceSelectListener(PayMasrAlhayaInsurances activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // These are case-sensitive substring tests. Which must index the same device in
            // deviceNames and pairedDevices, and a name that matches none of them does nothing.
            if (this.activity.deviceNames[which].contains("POS") || 
                    this.activity.deviceNames[which].contains("Razy") || 
                    this.activity.deviceNames[which].contains("T12") || 
                    this.activity.deviceNames[which].contains("RM") || 
                    this.activity.deviceNames[which].contains("TIII") || 
                    this.activity.deviceNames[which].contains("AB") || 
                    this.activity.deviceNames[which].contains("EC")) {
                this.activity.printTarget = new BluetoothPrinter(this.activity.pairedDevices[which]);
                this.activity.printTarget.setPrinterModel(PrinterModel.TIII);
                this.activity.printTarget.setHeader("GBK");
                this.activity.printTarget.setHandler(this.activity.handler);
                this.activity.printTarget.startPrinting();
            }
        } catch (Exception e) {
            // Any exception here only shows the error dialog; the helper is not dismissed first.
            this.activity.helper.showErrorDialog(this.activity);
        }
    }
}
