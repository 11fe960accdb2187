/*
 * Handles a choice from DepositVodafoneCashPayment's paired-device list. If the chosen name
 * contains one of the listed substrings, a BluetoothPrinter is built for that device, set to the
 * TIII model with the GBK header, and started. Any exception, such as an out-of-range index, shows
 * the progress helper's error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DepositVodafoneDeviceSelectListener implements DialogInterface.OnClickListener {

    final DepositVodafoneCashPayment payment;

    DepositVodafoneDeviceSelectListener(DepositVodafoneCashPayment payment){
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try{
            // The match is a case-sensitive substring test, so "MyPOS58" is accepted while "pos58"
            // leaves the choice with no effect.
            if (payment.deviceNames[which].contains("POS")||
                    payment.deviceNames[which].contains("Razy") ||
                    payment.deviceNames[which].contains("T12")||
                    payment.deviceNames[which].contains("RM") ||
                    payment.deviceNames[which].contains("TIII") ||
                    payment.deviceNames[which].contains("AB") ||
                    payment.deviceNames[which].contains("EC") )
            {
                // deviceNames and bluetoothDevices must share indexes. Status messages go to
                // payment.handler.
                payment.bitmapPrinter = new BluetoothPrinter( payment.bluetoothDevices[which]);
                payment.bitmapPrinter.setPrinterModel(PrinterModel.TIII);
                payment.bitmapPrinter.setHeader("GBK");
                payment.bitmapPrinter.setHandler(payment.handler);
                payment.bitmapPrinter.startPrinting();
            }
        }catch (Exception e){
            payment.progressHelper.showErrorDialog(payment);
        }
    }
}
