/*
 * Dialog list listener for choosing a paired Bluetooth printer. The same index selects from
 * pay.deviceNames and pay.pairedDevices, so the two arrays must be in the same order. A name
 * containing any listed substring gets a BluetoothPrinter set to the TIII model, the GBK header
 * and the activity's handler, and printing then starts.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PaymentDeviceChooser implements DialogInterface.OnClickListener {
    private final GeneralFacilitiesPay pay;

    PaymentDeviceChooser(GeneralFacilitiesPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            // Names matching none of these substrings do nothing and show no message.
            if (pay.deviceNames[which].contains("POS") || pay.deviceNames[which].contains("Razy") || pay.deviceNames[which].contains("T12") ||
                    pay.deviceNames[which].contains("RM") || pay.deviceNames[which].contains("TIII")
                    || pay.deviceNames[which].contains("AB") || pay.deviceNames[which].contains("EC")) {

                pay.bluetoothPrinter = new BluetoothPrinter(pay.pairedDevices[which]);
                pay.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                pay.bluetoothPrinter.setHeader("GBK");
                pay.bluetoothPrinter.setHandler(pay.handler);
                pay.bluetoothPrinter.startPrinting();

            }
        } catch (Exception e) {
            // Any exception, such as an index beyond either array or a failure while starting the
            // printer, shows dialogHelper's error dialog instead.
            pay.dialogHelper.showErrorDialog(pay);
        }

    }
}
