/*
 * Reacts to a tap in the paired-device chooser for FirstBirthFragment. For a POS or Razy device it
 * builds a BluetoothPrinter, sets the TIII model and GBK header, passes the fragment's handler for
 * status messages and starts printing; other names are ignored.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class FirstBirthDeviceSelectListener implements DialogInterface.OnClickListener {

    final FirstBirthFragment outer;

    FirstBirthDeviceSelectListener(FirstBirthFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // which indexes both arrayNamesPrinters and pairedDevices, so the two must share
            // order; the name match is case-sensitive.
            if (outer.arrayNamesPrinters[which].contains("POS") || outer.arrayNamesPrinters[which].contains("Razy")) {
                outer.printListener = new BluetoothPrinter(outer.pairedDevices[which]);
                outer.printListener.setPrinterModel(PrinterModel.TIII);
                outer.printListener.setHeader("GBK");
                outer.printListener.setHandler(outer.handler);
                outer.printListener.startPrinting();
            }
        } catch (Exception e) {
            Toast.makeText(outer.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            outer.loadingDialog.dismiss();
        }
    }
}
