/*
 * Handles a tap on a paired Bluetooth device in the medium screen's chooser. If the name at the
 * tapped index passes the name filter, a printer is built for the device at the same index, then
 * configured and started, with status messages sent to the activity's handler. Otherwise nothing
 * happens.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Called when the user selects a Bluetooth printer from the list.
 * Printers are accepted when their name contains POS, Razy, T12, RM, TIII or AB.
 */
class MediumPrinterSelectListener implements DialogInterface.OnClickListener {

    final EnergyGasCompanyMedium medium;

    MediumPrinterSelectListener(EnergyGasCompanyMedium medium) {
        this.medium = medium;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // deviceNames and bluetoothDevices must stay index-aligned, since the same which
            // indexes both arrays.
            if (medium.deviceNames[which].contains("POS") ||
                    medium.deviceNames[which].contains("Razy") ||
                    medium.deviceNames[which].contains("T12") ||
                    medium.deviceNames[which].contains("RM") ||
                    medium.deviceNames[which].contains("TIII") ||
                    medium.deviceNames[which].contains("AB")) {

                medium.bluetoothPrinter = new BluetoothPrinter(medium.bluetoothDevices[which]);
                medium.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                medium.bluetoothPrinter.setHeader("GBK");
                medium.bluetoothPrinter.setHandler(medium.uiHandler);
                medium.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            medium.loadingHelper.dismiss();
            medium.loadingHelper.showErrorDialog(medium);
        }
    }
}
