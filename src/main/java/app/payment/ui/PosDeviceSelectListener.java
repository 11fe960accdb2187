/*
 * Handles a tap in DivorceFragment's paired-devices list. For a device whose name qualifies, it
 * builds a BluetoothPrinter for that device, sets its model, header and the fragment's printer
 * handler, then starts printing. Failures are shown in a toast.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Starts printing on the selected Bluetooth device
 */
class PosDeviceSelectListener implements DialogInterface.OnClickListener {
    final DivorceFragment posPayment;

    PosDeviceSelectListener(DivorceFragment posPayment) {
        this.posPayment = posPayment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // which indexes deviceNames and devices together, so both arrays must be in the same
            // order. The name match is case-sensitive, and a device that does not match is
            // ignored.
            if (posPayment.deviceNames[which].contains("POS") || posPayment.deviceNames[which].contains("Razy")) {
                posPayment.printCallback = new BluetoothPrinter(posPayment.devices[which]);
                posPayment.printCallback.setPrinterModel(PrinterModel.TIII);
                posPayment.printCallback.setHeader("GBK");
                posPayment.printCallback.setHandler(posPayment.printerHandler);
                posPayment.printCallback.startPrinting();
            }
        } catch (Exception e) {
            // Any exception, such as a bad index, also dismisses the progress dialog so the screen
            // does not stay blocked.
            Toast.makeText(posPayment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            posPayment.progress.dismiss();
        }
    }
}
