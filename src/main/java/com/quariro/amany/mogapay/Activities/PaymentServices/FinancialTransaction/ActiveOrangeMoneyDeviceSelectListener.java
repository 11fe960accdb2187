/*
 * Handles a choice from ActiveOrangeMoney's paired-device list. The index picks a name in
 * deviceNames and the device at the same index in pairedDevices. A recognised name starts a
 * TIII-model Bluetooth print job that reports its status to messageHandler. Any exception, such as
 * an index outside either array, ends in dialogHelper's error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class ActiveOrangeMoneyDeviceSelectListener implements DialogInterface.OnClickListener {

    final ActiveOrangeMoney money;

    ActiveOrangeMoneyDeviceSelectListener(ActiveOrangeMoney money){
        this.money = money;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try{
            // The substring tests are case-sensitive, so "MyPOS58" passes while "pos58" matches
            // none and the click does nothing.
            if (money.deviceNames[which].contains("POS")||
                    money.deviceNames[which].contains("Razy") ||
                    money.deviceNames[which].contains("T12")||
                    money.deviceNames[which].contains("RM") ||
                    money.deviceNames[which].contains("TIII") ||
                    money.deviceNames[which].contains("AB") ||
                    money.deviceNames[which].contains("EC") )
            {
                money.bluetoothPrinter = new BluetoothPrinter( money.pairedDevices[which]);
                money.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                money.bluetoothPrinter.setHeader("GBK");
                money.bluetoothPrinter.setHandler(money.messageHandler);
                money.bluetoothPrinter.startPrinting();
            }
        }catch (Exception e){
            money.dialogHelper.showErrorDialog(money);
        }
    }
}
