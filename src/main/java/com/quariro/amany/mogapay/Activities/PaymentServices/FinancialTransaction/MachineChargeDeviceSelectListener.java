/*
 * Handles a choice from MachineCharge's paired-device list. The index picks a name in deviceNames
 * and the device at the same index in pairedDevices. A recognised name starts a TIII-model
 * Bluetooth print job that reports its status to machineCharge.handler. Any exception, such as an
 * index outside either array, shows loadingDialog's error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class MachineChargeDeviceSelectListener implements DialogInterface.OnClickListener {

    final MachineCharge machineCharge;

    MachineChargeDeviceSelectListener(MachineCharge machineCharge){
        this.machineCharge = machineCharge;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try{
            // The substring tests are case-sensitive, so "MyPOS58" passes while "pos58" matches
            // none and the click does nothing.
            if (machineCharge.deviceNames[which].contains("POS")||
                    machineCharge.deviceNames[which].contains("Razy") ||
                    machineCharge.deviceNames[which].contains("T12")||
                    machineCharge.deviceNames[which].contains("RM") ||
                    machineCharge.deviceNames[which].contains("TIII") ||
                    machineCharge.deviceNames[which].contains("AB") ||
                    machineCharge.deviceNames[which].contains("EC") )
            {
                // This replaces any printer stored earlier, so a second pick starts a new job on
                // the newly chosen device.
                machineCharge.bluetoothPrinter = new BluetoothPrinter( machineCharge.pairedDevices[which]);
                machineCharge.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                machineCharge.bluetoothPrinter.setHeader("GBK");
                machineCharge.bluetoothPrinter.setHandler(machineCharge.handler);
                machineCharge.bluetoothPrinter.startPrinting();
            }
        }catch (Exception e){
            machineCharge.loadingDialog.showErrorDialog(machineCharge);
        }
    }
}
