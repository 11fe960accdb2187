/*
 * Handles a choice in the paired-device list. When the chosen name contains one of the listed
 * markers, it builds a BluetoothPrinter for the device at the same index, configures it and starts
 * printing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {
    private final PayInsurances payInsurances;

    DeviceSelectListener(PayInsurances insurances) {
        this.payInsurances = insurances;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // which indexes both deviceNames and pairedDevices, so the two arrays must share one
            // order. A name with none of the markers does nothing, and an out-of-range index ends
            // in the catch.
            if (payInsurances.deviceNames[which].contains("POS")
                    || payInsurances.deviceNames[which].contains("Razy")
                    || payInsurances.deviceNames[which].contains("T12")
                    || payInsurances.deviceNames[which].contains("RM")
                    || payInsurances.deviceNames[which].contains("TIII")
                    || payInsurances.deviceNames[which].contains("AB")
                    || payInsurances.deviceNames[which].contains("EC")) {
                payInsurances.printerSink = new BluetoothPrinter(payInsurances.pairedDevices[which]);
                payInsurances.printerSink.setPrinterModel(PrinterModel.TIII);
                payInsurances.printerSink.setHeader("GBK");
                // Model, header and handler are all set before startPrinting, so they are in place
                // when printing begins.
                payInsurances.printerSink.setHandler(payInsurances.messageHandler);
                payInsurances.printerSink.startPrinting();
            }
        } catch (Exception e) {
            payInsurances.helper.showErrorDialog(payInsurances);
        }
    }
}
