package app.payment.ui2;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class PrinterSelectListener implements DialogInterface.OnClickListener {

    final BeitZakahFragment owner;

    PrinterSelectListener(BeitZakahFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes both deviceNames and pairedDevices, so the two arrays must share order.
        // Matching is a case-sensitive substring test, and an unmatched name does nothing. Any
        // exception while setting up or starting the printer shows statusController's error dialog.
        try {
            // Only connect to known printer models
            if (owner.deviceNames[which].contains("POS")
                    || owner.deviceNames[which].contains("Razy")
                    || owner.deviceNames[which].contains("T12")
                    || owner.deviceNames[which].contains("RM")
                    || owner.deviceNames[which].contains("TIII")
                    || owner.deviceNames[which].contains("AB")
                    || owner.deviceNames[which].contains("EC")) {
                owner.bitmapPrinter = new BluetoothPrinter(owner.pairedDevices[which]);
                owner.bitmapPrinter.setPrinterModel(PrinterModel.TIII);
                owner.bitmapPrinter.setHeader("GBK");
                owner.bitmapPrinter.setHandler(owner.handler);
                owner.bitmapPrinter.startPrinting();
            }
        } catch (Exception e) {
            owner.statusController.showErrorDialog(owner.getActivity());
        }
    }
}
