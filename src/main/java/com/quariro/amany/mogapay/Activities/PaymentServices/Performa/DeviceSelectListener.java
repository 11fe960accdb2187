/*
 * Handles a choice from a list of paired devices. If the chosen name contains one of several
 * substrings, it builds a BluetoothPrinter on that device, configures it and starts printing, with
 * status reported through PerformaPay's handler. Any exception during this setup shows
 * PerformaPay's error dialog instead.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Device click listener class for PerformaPay.
 * Attempts to print to the selected device
 */
class DeviceSelectListener implements DialogInterface.OnClickListener {
    final PerformaPay pay;

    DeviceSelectListener(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            // The same index which selects from both deviceNames and pairedDevices, so the two
            // arrays must list devices in the same order; matching is case-sensitive, and a name
            // that matches none does nothing at all.
            if(pay.deviceNames[which].contains("POS") || pay.deviceNames[which].contains("Razy") ||
                    pay.deviceNames[which].contains("T12")  || pay.deviceNames[which].contains("RM") ||
                    pay.deviceNames[which].contains("TIII")  || pay.deviceNames[which].contains("AB") ||
                    pay.deviceNames[which].contains("EC")){
                pay.printerHelper = new BluetoothPrinter(pay.pairedDevices[which]);
                pay.printerHelper.setPrinterModel(PrinterModel.TIII);
                pay.printerHelper.setHeader("GBK");
                pay.printerHelper.setHandler(pay.handler);
                pay.printerHelper.startPrinting();}
        } catch (Exception e){
            pay.loadingDialog.showErrorDialog(pay);
        }
    }
}
