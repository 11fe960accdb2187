/*
 * Handles the choice in the paired-devices dialog: a device whose name contains POS or Razy
 * becomes the fragment's Bluetooth printer, set to the TIII model with a GBK header and the
 * fragment's message handler, and printing starts. Other devices are ignored, and any exception is
 * shown as a toast and closes the loading dialog.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {
    final MechanicalBirthFragment owner;

    PrinterSelectListener(MechanicalBirthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (owner._deviceNames[which].contains("POS")
                    || owner._deviceNames[which].contains("Razy")) {
                owner.bluetoothPrinter = new BluetoothPrinter(
                        owner._pairedDevices[which]);
                owner.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                owner.bluetoothPrinter.setHeader("GBK");
                owner.bluetoothPrinter.setHandler(owner.messageHandler);
                owner.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            Toast.makeText(owner.getActivity(),
                    e.getMessage(), Toast.LENGTH_LONG).show();
            owner.loadingDialog.dismiss();
        }

    }
}
