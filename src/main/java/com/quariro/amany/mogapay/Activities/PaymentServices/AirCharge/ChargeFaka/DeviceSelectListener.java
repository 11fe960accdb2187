package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

import app.payment.receipt.DeviceInfo;

class DeviceSelectListener implements DialogInterface.OnClickListener {

    final ChargeVodafoneMard activity;

    DeviceSelectListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Device-name checks come first and ignore case; printerType chooses wireless or Bluetooth
        // only for other devices, and any other value does nothing.
        if (DeviceInfo.deviceName.toLowerCase().contains("pax")) { // Check pax device
            Thread thread = new Thread(new RetryRunnable(this));
            thread.start(); // Print
        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {   // Check morefun device preview
            activity.showReceiptPreview();
        } else if (activity.printerType.equals("wireless")) {  // Wireless
            activity.printReceiptOnDevice();
        } else if (activity.printerType.equals("bluetooth")) { // Bluetooth
            activity.showPairedDevices();
        }
    }
}
