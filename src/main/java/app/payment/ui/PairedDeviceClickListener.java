/*
 * Turns a tap in the paired-printer chooser into a started print job for ExternalDocFragment. The
 * tapped index picks the name from pairedNames and the device from pairedDevices, so both arrays
 * must keep the same order.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Chooser handler for ExternalDocFragment: connects to the tapped paired printer, whose status
 * messages go to the fragment's handler.
 */
class PairedDeviceClickListener implements DialogInterface.OnClickListener {
    final ExternalDocFragment owner;

    PairedDeviceClickListener(ExternalDocFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        try {
            // Only names containing "POS" or "Razy" start a printer. A tap on any other device
            // does nothing.
            if (owner.pairedNames[index].contains("POS") || owner.pairedNames[index].contains("Razy")) {
                owner.printerDriver = new BluetoothPrinter(owner.pairedDevices[index]);
                // Model, header and handler are all set before startPrinting, so they are in place
                // when the job begins.
                owner.printerDriver.setPrinterModel(PrinterModel.TIII);
                owner.printerDriver.setHeader("GBK");
                owner.printerDriver.setHandler(owner.handler);
                owner.printerDriver.startPrinting();
            }
        } catch (Exception e) {
            // The exception message is shown and progress is dismissed; printerDriver may already
            // hold the new printer.
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            owner.progress.dismiss();
        }
    }
}
