/*
 * Handles a tap on one entry of a paired-device list. If the device name at the tapped index
 * contains one of seven name fragments, it builds a Bluetooth printer for the device at the same
 * index, configures it and starts printing. Any failure opens the activity's printer error dialog.
 * The activity's pairedNames and pairedDevices arrays must be aligned by index.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {
    final BusinessManDaahlia businessManActivity;

    DeviceSelectListener(BusinessManDaahlia activity) {
        businessManActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The nested checks return early only when the name matches none of POS, Razy, T12,
            // RM, TIII, AB or EC. For example, "MyT12Printer" fails the third test and falls
            // through to printing.
            if (!businessManActivity.pairedNames[which].contains("POS")) {
                if (!businessManActivity.pairedNames[which].contains("Razy")) {
                    if (!businessManActivity.pairedNames[which].contains("T12")) {
                        if (!businessManActivity.pairedNames[which].contains("RM")) {
                            if (!businessManActivity.pairedNames[which].contains("TIII")) {
                                if (!businessManActivity.pairedNames[which].contains("AB")) {
                                    if (!businessManActivity.pairedNames[which].contains("EC")) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The same index picks both the matched name and the device, so the two arrays must
            // stay aligned.
            businessManActivity.bitmapPrinter = new BluetoothPrinter(businessManActivity.pairedDevices[which]);
            // The model is fixed to TIII whichever fragment matched.
            businessManActivity.bitmapPrinter.setPrinterModel(PrinterModel.TIII);
            businessManActivity.bitmapPrinter.setHeader("GBK");
            // The handler is attached before startPrinting, so it is in place when the job begins.
            businessManActivity.bitmapPrinter.setHandler(businessManActivity.handler);
            businessManActivity.bitmapPrinter.startPrinting();
        } catch (Exception e) {
            // Any exception lands here, including a null name at the tapped index or an index past
            // the array's end.
            businessManActivity.printerErrorHelper.showErrorDialog(businessManActivity);
        }
    }
}
