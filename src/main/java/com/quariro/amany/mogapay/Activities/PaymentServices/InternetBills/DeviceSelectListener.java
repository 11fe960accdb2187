/*
 * Handles the choice of a paired Bluetooth device from a list dialog. When the device name looks
 * like a supported printer, it starts printing on it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {
    final InternetBillsPay activity;
    DeviceSelectListener(InternetBillsPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // The index which selects from both deviceNames and bluetoothDevices, so the two
            // arrays must be in the same order. A name that contains none of these substrings is
            // ignored without any message.
            if (this.activity.deviceNames[which].contains("POS") || this.activity.deviceNames[which].contains("Razy") || this.activity.deviceNames[which].contains("T12") ||
                this.activity.deviceNames[which].contains("RM") || this.activity.deviceNames[which].contains("TIII")
                || this.activity.deviceNames[which].contains("AB") || this.activity.deviceNames[which].contains("EC"))
            {
                this.activity.printListener = new BluetoothPrinter(this.activity.bluetoothDevices[which]);
                // Every matching device is set up as the TIII model with the GBK header, and print
                // status goes to the activity's uiHandler.
                this.activity.printListener.setPrinterModel(PrinterModel.TIII);
                this.activity.printListener.setHeader("GBK");
                this.activity.printListener.setHandler(this.activity.uiHandler);
                this.activity.printListener.startPrinting();
            }
        }
        catch (Exception e) {
            // Any exception, including an out-of-range index or a failure while starting to print,
            // ends in the error dialog.
            this.activity.dialogHelper.showErrorDialog(this.activity);
        }
    }
}
