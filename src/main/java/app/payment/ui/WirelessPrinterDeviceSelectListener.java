/*
 * Handles a choice in the found-device list by building a BluetoothPrinter for that device,
 * setting it up and starting a print.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class WirelessPrinterDeviceSelectListener implements DialogInterface.OnClickListener {
    final MarriageFragment fragment;

    WirelessPrinterDeviceSelectListener(MarriageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Any exception from setup or startPrinting is shown as a toast and closes the loading
        // dialog.
        try {
            // The index which selects from both deviceNames and foundDevices, so the two arrays
            // must stay in the same order. The match is case-sensitive: a name such as POS-58 is
            // used, but pos-58 is not. Any other choice does nothing.
            if (this.fragment.deviceNames[which].contains("POS") || this.fragment.deviceNames[which].contains("Razy")) {
                this.fragment.printerSink = new BluetoothPrinter(this.fragment.foundDevices[which]);
                this.fragment.printerSink.setPrinterModel(PrinterModel.TIII);
                this.fragment.printerSink.setHeader("GBK");
                this.fragment.printerSink.setHandler(this.fragment.handler);
                this.fragment.printerSink.startPrinting();
            }
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            this.fragment.loadingDialog.dismiss();
        }
    }
}
