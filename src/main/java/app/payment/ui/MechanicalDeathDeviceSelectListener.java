/*
 * Handles a tap in the paired-device chooser for MechanicalDeathFragment. For a POS or Razy device
 * it builds a BluetoothPrinter, sets the TIII model and GBK header, attaches the fragment's
 * handler for status messages and starts printing.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class MechanicalDeathDeviceSelectListener implements DialogInterface.OnClickListener {
    final MechanicalDeathFragment owner;

    MechanicalDeathDeviceSelectListener(MechanicalDeathFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            // which indexes both pairedNames and pairedDevices, so the arrays must be in the same
            // order; a case-sensitive miss returns with no feedback.
            if (!this.owner.pairedNames[which].contains("POS") && !this.owner.pairedNames[which].contains("Razy")) {
                return;
            }

            this.owner.bluetoothPrinter = new BluetoothPrinter(this.owner.pairedDevices[which]);
            this.owner.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
            this.owner.bluetoothPrinter.setHeader("GBK");
            this.owner.bluetoothPrinter.setHandler(this.owner.handler);
            this.owner.bluetoothPrinter.startPrinting();
        } catch (Exception e) {
            Toast.makeText(this.owner.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            this.owner.progressDialog.dismiss();
        }

    }
}
