/*
 * Handles a choice from the paired Bluetooth device list on the Petrotrade screen. The chosen
 * index selects both the name in deviceNames and the device in pairedDevices, so the two arrays
 * must stay in the same order. A name containing any of the listed substrings gets a printer of
 * the TIII model wired to bill.handler, and then printing starts. Any other name does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PetrotradeDeviceSelectListener implements DialogInterface.OnClickListener {

    final PetrotradeBill bill;

    PetrotradeDeviceSelectListener(PetrotradeBill petrotradeBill) {
        this.bill = petrotradeBill;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {

            // Matching is case-sensitive, so "pos" would not match; every matching name gets the
            // same model and header below.
            if (bill.deviceNames[which].contains("POS") || bill.deviceNames[which].contains("Razy")
                    || bill.deviceNames[which].contains("T12") || bill.deviceNames[which].contains("RM")
                    || bill.deviceNames[which].contains("TIII") || bill.deviceNames[which].contains("AB")) {
                // selected device is a supported printer
                bill.bluetoothPrinter = new BluetoothPrinter(bill.pairedDevices[which]);
                bill.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                bill.bluetoothPrinter.setHeader("GBK");
                bill.bluetoothPrinter.setHandler(bill.handler);
                bill.bluetoothPrinter.startPrinting();

            }
        } catch (Exception e) {
            // Any exception while matching or starting the printer, such as an index outside
            // either array, dismisses the progress dialog and shows an error dialog.
            bill.progressDialog.dismiss();
            bill.progressDialog.showErrorDialog(bill);

        }
    }
}
