/*
 * Handles a pick from the paired-device list. The chosen index is looked up in the fragment's
 * parallel pairedNames and pairedDevices arrays. Only a name containing one of two fixed
 * substrings gets a new BluetoothPrinter, which is configured, given the fragment's handler and
 * started.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DeviceSelectListener implements DialogInterface.OnClickListener {
    final IdAlexFragment fragment;

    DeviceSelectListener(IdAlexFragment idAlexFragment) {
        this.fragment = idAlexFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            if (this.fragment.pairedNames[which].contains("POS") || this.fragment.pairedNames[which].contains("Razy")) {
                this.fragment.printerConnection = new BluetoothPrinter(this.fragment.pairedDevices[which]);
                this.fragment.printerConnection.setPrinterModel(PrinterModel.TIII);
                this.fragment.printerConnection.setHeader("GBK");
                // The handler is attached before startPrinting, so connection status messages can
                // reach it from the start.
                this.fragment.printerConnection.setHandler(this.fragment.handler);
                this.fragment.printerConnection.startPrinting();
            }
        } catch (Exception e) {
            // Any failure, including an index outside the arrays, shows the exception message and
            // dismisses the status dialog. A name that does not match creates no printer.
            Toast.makeText(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            this.fragment.statusCallback.dismiss();
        }
    }
}
