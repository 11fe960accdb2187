/*
 * Handles a pick from the device list that AddGigatPay offers. The chosen index reads both
 * deviceNames and devices, so the two arrays must stay in the same order.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {
        final AddGigatPay pay;
        DeviceSelectListener(AddGigatPay pay){
            this.pay=pay;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                // Only names containing one of these substrings get a printer; any other choice
                // does nothing and shows no message.
                if (pay.deviceNames[which].contains("POS") || pay.deviceNames[which].contains("Razy") || pay.deviceNames[which].contains("T12") || pay.deviceNames[which].contains("RM")|| pay.deviceNames[which].contains("TIII") || pay.deviceNames[which].contains("AB")|| pay.deviceNames[which].contains("EC")) {
                    pay.bluetoothPrinter = new BluetoothPrinter(pay.devices[which]);
                    pay.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                    pay.bluetoothPrinter.setHeader("GBK");
                    // The handler is attached before startPrinting, so it is in place for any
                    // status messages the printer sends.
                    pay.bluetoothPrinter.setHandler(pay.handler);
                    pay.bluetoothPrinter.startPrinting();
                }
            } catch (Exception e) {
                // Any exception from the lookup or the printer setup shows the error dialog
                // instead.
                pay.progressDialog.showErrorDialog(pay);
            }
        }
    }
