/*
 * Handles a pick from the paired-printer list. The which index is used on both deviceNames and
 * bluetoothDevices, so the two arrays must share one order. Only a name that contains one of the
 * seven listed substrings creates a BluetoothPrinter, configured and given messageHandler before
 * startPrinting is called; any other name does nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {

    final ChargeCards chargeCards;

    PrinterSelectListener(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (chargeCards.deviceNames[which].contains("POS") || chargeCards.deviceNames[which].contains("Razy") || chargeCards.deviceNames[which].contains("T12") ||
                    chargeCards.deviceNames[which].contains("RM") || chargeCards.deviceNames[which].contains("TIII") || chargeCards.deviceNames[which].contains("AB") || chargeCards.deviceNames[which].contains("EC")) {
                chargeCards.bluetoothPrinter = new BluetoothPrinter(chargeCards.bluetoothDevices[which]);
                chargeCards.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                chargeCards.bluetoothPrinter.setHeader("GBK");
                chargeCards.bluetoothPrinter.setHandler(chargeCards.messageHandler);
                chargeCards.bluetoothPrinter.startPrinting();
            }
        }catch(Exception e){
            // Any exception, such as an index outside either array, shows the printerHelper error
            // dialog instead.
            chargeCards.printerHelper.showErrorDialog(chargeCards);
        }
    }
}
