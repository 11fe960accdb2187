package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

import app.payment.receipt.DeviceInfo;

class PrinterTypeSelectListener implements DialogInterface.OnClickListener {
    final AirChargeTotal total;

    PrinterTypeSelectListener(AirChargeTotal total) {
        this.total = total;
    }

    /**
     * The device name is checked before printerType, and pax before morefun, case-insensitively.
     * If nothing matches, the click does nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DeviceInfo.deviceName.toLowerCase().contains("pax"))
            new Thread(new DeferredRefreshRunnable(this)).start();
        else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
            total.printReceipt();
        } else if (total.printerType.equals("wireless")) {
            total.printTicket();
        } else if (total.printerType.equals("bluetooth")) {
            total.showPairedDevices();
        }
    }
}
