/*
 * Handles a pick from the paired bluetooth devices. The chosen index selects both the name in
 * deviceNames and the device in pairedDevices, so the two arrays must stay aligned. Only names
 * containing one of the listed substrings create a printer. That printer is set to the TIII model,
 * given the activity's handler for status messages and started; any other pick does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {
    final SmartMeterCharging charging;

    PrinterSelectListener(SmartMeterCharging charging) {
        this.charging = charging;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (charging.deviceNames[which].contains("POS") || charging.deviceNames[which].contains("Razy") || charging.deviceNames[which].contains("T12") || charging.deviceNames[which].contains("RM")
                    || charging.deviceNames[which].contains("TIII") || charging.deviceNames[which].contains("AB")) {
                charging.bluetoothPrinter = new BluetoothPrinter(charging.pairedDevices[which]);
                charging.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                charging.bluetoothPrinter.setHeader("GBK");
                charging.bluetoothPrinter.setHandler(charging.handler);
                charging.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Any exception, such as an index outside the arrays, dismisses progress and shows the
            // error dialog.
            charging.messageHelper.dismiss();
            charging.messageHelper.showErrorDialog(charging);
        }
    }
}
