/*
 * Handles a tap in the service-collection screen's paired-device chooser. When the tapped name
 * passes the name filter, a Bluetooth printer is created for the device at the same index, set to
 * the TIII model with the GBK header, wired to the activity's handler and started. A non-matching
 * name does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Called when the user selects a Bluetooth printer from the list.
 * Printers are accepted when their name contains POS, Razy, T12, RM, TIII or AB.
 */
class ServiceCollectPrinterSelectListener implements DialogInterface.OnClickListener {

    final ServiceCollectGas gas;

    ServiceCollectPrinterSelectListener(ServiceCollectGas gas) {
        this.gas = gas;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // contains is case-sensitive, so a name holding only "pos" would not match; "RM" and
            // "AB" match any name that holds those letters anywhere.
            if (gas.deviceNames[which].contains("POS") ||
                    gas.deviceNames[which].contains("Razy") ||
                    gas.deviceNames[which].contains("T12") ||
                    gas.deviceNames[which].contains("RM") ||
                    gas.deviceNames[which].contains("TIII") ||
                    gas.deviceNames[which].contains("AB")) {

                gas.bluetoothPrinter = new BluetoothPrinter(gas.pairedDevices[which]);
                gas.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                gas.bluetoothPrinter.setHeader("GBK");
                gas.bluetoothPrinter.setHandler(gas.handler);
                gas.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            // Failures such as an index outside pairedDevices or a failed start close the loader
            // and show the error dialog instead of crashing.
            gas.loader.dismiss();
            gas.loader.showErrorDialog(gas);
        }
    }
}
