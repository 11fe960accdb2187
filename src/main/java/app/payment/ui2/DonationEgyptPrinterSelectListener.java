package app.payment.ui2;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class DonationEgyptPrinterSelectListener implements DialogInterface.OnClickListener {

    final DonationEgyptFragment owner;

    DonationEgyptPrinterSelectListener(DonationEgyptFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // which indexes both deviceNames and bondedDevices, so the two arrays must share order.
        // Matching is a case-sensitive substring test, and an unmatched name does nothing. Any
        // exception while setting up or starting the printer shows presenter's error dialog.
        try {

            // Only connect to known printer models
            if (owner.deviceNames[which].contains("POS")
                    || owner.deviceNames[which].contains("Razy")
                    || owner.deviceNames[which].contains("T12")
                    || owner.deviceNames[which].contains("RM")
                    || owner.deviceNames[which].contains("TIII")
                    || owner.deviceNames[which].contains("AB")
                    || owner.deviceNames[which].contains("EC")) {
                owner.bluetoothPrinter = new BluetoothPrinter(owner.bondedDevices[which]);
                owner.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                owner.bluetoothPrinter.setHeader("GBK");
                owner.bluetoothPrinter.setHandler(owner.handler);
                owner.bluetoothPrinter.startPrinting();
            }
        } catch (Exception e) {
            owner.presenter.showErrorDialog(owner.getActivity());
        }
    }
}
