/*
 * Handles a tap in PassportFragment's paired-devices list. For a device whose name qualifies, it
 * builds a BluetoothPrinter for that device, sets its model, header and the fragment's handler,
 * then starts printing. Failures are shown in a toast.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

/**
 * Listener for device selection in paired devices dialog
 */
class CardDeviceSelectListener implements DialogInterface.OnClickListener {
    final PassportFragment cardPayment;

    CardDeviceSelectListener(PassportFragment cardPayment) {
        this.cardPayment = cardPayment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // which indexes pairedNames and pairedDevices together, so both arrays must be in the
            // same order. The name match is case-sensitive, and a device that does not match is
            // ignored.
            if (cardPayment.pairedNames[which].contains("POS") || cardPayment.pairedNames[which].contains("Razy")) {
                cardPayment.printer = new BluetoothPrinter(cardPayment.pairedDevices[which]);
                cardPayment.printer.setPrinterModel(PrinterModel.TIII);
                cardPayment.printer.setHeader("GBK");
                cardPayment.printer.setHandler(cardPayment.handler);
                cardPayment.printer.startPrinting();
            }
        } catch (Exception e) {
            // Any exception, such as a bad index, also dismisses the loading dialog so the screen
            // does not stay blocked.
            Toast.makeText(cardPayment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            cardPayment.loadingController.dismiss();
        }
    }
}
