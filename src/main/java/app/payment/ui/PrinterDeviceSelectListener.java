/*
 * Handles a choice in the paired-device list by building a BluetoothPrinter for that device,
 * setting it up and starting a print.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterDeviceSelectListener implements DialogInterface.OnClickListener {
    final CommercialRegisterFragment activity;

    PrinterDeviceSelectListener(CommercialRegisterFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Any exception from setup or startPrinting is shown as a toast and closes the loader.
        try {
            // The index which selects from both deviceNames and pairedDevices, so the two arrays
            // must stay in the same order. The match is case-sensitive: a name such as POS-58 is
            // used, but pos-58 is not. Any other choice does nothing.
            if (this.activity.deviceNames[which].contains("POS") || this.activity.deviceNames[which].contains("Razy")) {
                this.activity.printListener = new BluetoothPrinter(this.activity.pairedDevices[which]);
                this.activity.printListener.setPrinterModel(PrinterModel.TIII);
                this.activity.printListener.setHeader("GBK");
                this.activity.printListener.setHandler(this.activity.handler);
                this.activity.printListener.startPrinting();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            this.activity.loader.dismiss();
        }
    }
}
