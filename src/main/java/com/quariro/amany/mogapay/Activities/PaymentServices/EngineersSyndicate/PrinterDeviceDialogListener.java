package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Handles a pick from the paired-device list. The index i addresses deviceNames and
 * pairedDevices, which must be parallel arrays.
 */
class PrinterDeviceDialogListener implements DialogInterface.OnClickListener {
    final EngineersSyndicatePay pay;

    PrinterDeviceDialogListener(EngineersSyndicatePay engineersSyndicatePay) {
        this.pay = engineersSyndicatePay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A name matching none of the substrings does nothing. Any exception, including an
        // out-of-range index, shows the printer error dialog.
        try {
            // Only connect to paired devices whose name looks like a supported printer
            if (this.pay.deviceNames[i].contains("POS") || this.pay.deviceNames[i].contains("Razy") || this.pay.deviceNames[i].contains("T12") || this.pay.deviceNames[i].contains("RM") || this.pay.deviceNames[i].contains("TIII") || this.pay.deviceNames[i].contains("AB") || this.pay.deviceNames[i].contains("EC")) {
                // Every accepted device is driven as a TIII with the GBK header. Connection
                // progress comes back through printHandler.
                this.pay.printSink = new BluetoothPrinter(this.pay.pairedDevices[i]);
                this.pay.printSink.setPrinterModel(PrinterModel.TIII);
                this.pay.printSink.setHeader("GBK");
                this.pay.printSink.setHandler(this.pay.printHandler);
                this.pay.printSink.startPrinting();
                return;
            }
        } catch (Exception e) {
            this.pay.dialogHelper.showErrorDialog(this.pay);
        }
    }
}
