/*
 * Handles a pick from a paired-devices dialog. The index i selects both the name in deviceNames
 * and the device in pairedDevices, so the two arrays must stay aligned. A device whose name
 * contains POS or Razy gets a BluetoothPrinter set up with the fragment's handler and started. Any
 * other pick does nothing.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterDeviceListener implements DialogInterface.OnClickListener {
    final ExtractSuccessFragment owner;

    PrinterDeviceListener(ExtractSuccessFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // contains is case-sensitive, so a name such as "pos printer" does not match.
            if (owner.deviceNames[i].contains("POS")|| owner.deviceNames[i].contains("Razy"))
            {
                    owner.printerSink = new BluetoothPrinter(owner.pairedDevices[i]);
                    owner.printerSink.setPrinterModel(PrinterModel.TIII);
                    owner.printerSink.setHeader("GBK");
                    owner.printerSink.setHandler(owner.handler);
                    owner.printerSink.startPrinting();
            }
        } catch (Exception e) {
            // Any exception, including an index out of range, is shown as a long toast and the
            // loading indicator is closed.
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            owner.loadingIndicator.dismiss();
        }
    }
}
