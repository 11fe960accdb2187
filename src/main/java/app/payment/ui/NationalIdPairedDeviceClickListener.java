package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Chooser handler for NationalIdFragment. index is the tapped position and is used for both
 * deviceNames and pairedDevices, so the two arrays must stay aligned.
 */
class NationalIdPairedDeviceClickListener implements DialogInterface.OnClickListener {
    final NationalIdFragment owner;

    NationalIdPairedDeviceClickListener(NationalIdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        try {
            if (owner.deviceNames[index].contains("POS") || owner.deviceNames[index].contains("Razy")) {
                owner.printSender = new BluetoothPrinter(owner.pairedDevices[index]);
                owner.printSender.setPrinterModel(PrinterModel.TIII);
                owner.printSender.setHeader("GBK");
                owner.printSender.setHandler(owner.messageHandler);
                owner.printSender.startPrinting();
            }
        } catch (Exception e) {
            // Any failure while setting up or starting the print shows its message and closes
            // statusDialogs.
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            owner.statusDialogs.dismiss();
        }
    }
}
