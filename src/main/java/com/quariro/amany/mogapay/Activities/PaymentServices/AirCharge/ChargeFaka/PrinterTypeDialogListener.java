package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

import app.payment.receipt.DeviceInfo;

class PrinterTypeDialogListener implements DialogInterface.OnClickListener {
    final OrangAhsanNas activity;

    PrinterTypeDialogListener(OrangAhsanNas activity) {
        this.activity = activity;
    }

    // Vendor terminals print directly; otherwise the configured printer connection is used
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The device name is checked before printerType, so a matching terminal ignores printerType.
        // A printerType other than "wireless" or "bluetooth" does nothing.
        if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
            new Thread(new PaxPrintRunnable(this)).start();
        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
            activity.printReceipt();
        } else if (activity.printerType.equals("wireless")) {
            activity.printAndFinish();
        } else if (activity.printerType.equals("bluetooth")) {
            activity.scanBluetoothPrinters();
        }
    }
}
