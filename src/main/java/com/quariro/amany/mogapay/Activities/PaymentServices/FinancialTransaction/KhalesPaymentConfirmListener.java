package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.receipt.DeviceInfo;

class KhalesPaymentConfirmListener implements DialogInterface.OnClickListener {

    final KhalesServicePayment activity;

    KhalesPaymentConfirmListener(KhalesServicePayment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Device name is checked before printerType, so a PAX or MoreFun terminal ignores the
        // wireless or bluetooth setting; with no match nothing is printed.
        if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {

            Thread thread = new Thread(new PaxRetryRunnable(this));
            thread.start();
        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun"))
            activity.printReceipt();
        else if (activity.printerType.equals("wireless"))
            activity.printWithPrinter();
        else if (activity.printerType.equals("bluetooth"))
            activity.showPairedDevices();
    }
}
