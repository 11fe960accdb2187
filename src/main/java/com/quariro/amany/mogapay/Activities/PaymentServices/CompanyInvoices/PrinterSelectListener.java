/*
 * Handles a pick from the paired Bluetooth device list. The index i selects both the name in
 * deviceNames and the device in pairedDevices, so the two arrays must be in the same order. A
 * supported name creates a BluetoothPrinter, stores it as the activity's printerCallback and
 * starts printing, with status messages sent to messageHandler.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {
    final CompanyInvoicesPay pay;

    PrinterSelectListener(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // Only connect to supported printer models
            if (pay.deviceNames[i].contains("POS") || pay. deviceNames[i].contains("Razy") || pay.deviceNames[i].contains("T12")
                    || pay.deviceNames[i].contains("RM") || pay.deviceNames[i].contains("TIII") || pay.deviceNames[i].contains("AB")
                    || pay.deviceNames[i].contains("EC")) {

                // The match is a substring test, so a name such as "MyPOS-58" qualifies; a name
                // that matches none of them returns without doing anything.
                pay.printerCallback = new BluetoothPrinter(pay. pairedDevices[i]);
                // Every accepted printer gets the TIII model and the GBK header, whichever name
                // matched.
                pay.printerCallback.setPrinterModel(PrinterModel.TIII);
                pay.printerCallback.setHeader("GBK");
                pay.printerCallback.setHandler(pay.messageHandler);
                pay.printerCallback.startPrinting();
            }
        } catch (Exception ex) {
            // Any exception, such as an index outside pairedDevices or a failed connection start,
            // shows the error dialog instead of propagating from the click.
            pay.progressDialog.showErrorDialog(pay);
        }
    }
}
