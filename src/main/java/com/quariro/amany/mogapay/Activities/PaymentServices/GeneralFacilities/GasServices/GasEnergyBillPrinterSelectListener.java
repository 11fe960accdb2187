package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class GasEnergyBillPrinterSelectListener implements DialogInterface.OnClickListener {

    final GasCompanyEnergyBill bill;

    GasEnergyBillPrinterSelectListener(GasCompanyEnergyBill activity) {
        this.bill = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {

            // Index i must point to the same device in deviceNames and bluetoothDevices. Name
            // matching is case-sensitive, and every match is driven as a TIII model. A choice that
            // matches no name does nothing.
            if (bill.deviceNames[i].contains("POS") || bill.deviceNames[i].contains("Razy")
                    || bill.deviceNames[i].contains("T12") || bill.deviceNames[i].contains("RM")
                    || bill.deviceNames[i].contains("TIII") || bill.deviceNames[i].contains("AB")) {

                bill.bluetoothPrinter = new BluetoothPrinter(bill.bluetoothDevices[i]);
                bill.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                bill.bluetoothPrinter.setHeader("GBK");
                bill.bluetoothPrinter.setHandler(bill.uiHandler);
                bill.bluetoothPrinter.startPrinting();
            }
        } catch (Exception ex) {
            // Also reached when i is out of range for either array.
            bill.dialogHelper.dismiss();
            bill.dialogHelper.showErrorDialog(bill);
        }
    }
}
