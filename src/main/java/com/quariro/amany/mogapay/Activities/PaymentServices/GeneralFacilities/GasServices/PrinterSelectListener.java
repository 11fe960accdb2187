/*
 * Handles a pick from the paired-device list. If the chosen name contains one of the listed
 * substrings, it builds a BluetoothPrinter for that device, sets the TIII model and GBK header,
 * attaches the screen's uiHandler and starts printing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {
    final NatGasBills g;

    PrinterSelectListener(NatGasBills g) {
        this.g = g;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            // The index which reads both deviceNames and pairedDevices, so the two arrays must
            // stay in the same order. A name without any of these substrings does nothing and
            // leaves the loading dialog open.
            if (g.deviceNames[which].contains("POS") || g.deviceNames[which].contains("Razy") || g.deviceNames[which].contains("T12")
                    || g.deviceNames[which].contains("RM") || g.deviceNames[which].contains("TIII") || g.deviceNames[which].contains("AB")) {

                g.bluetoothPrinter = new BluetoothPrinter(g.pairedDevices[which]);
                g.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                g.bluetoothPrinter.setHeader("GBK");
                g.bluetoothPrinter.setHandler(g.uiHandler);
                g.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            g.loadingHelper.dismiss();
            g.loadingHelper.showErrorDialog(g);
        }
    }
}
