/*
 * Handles a pick from the food bank fragment's paired-device list. If the chosen name holds one of
 * the listed markers, it builds a Bluetooth printer on that device, sets its model, header and the
 * fragment's handler, then starts printing.
 */
package app.payment.ui2;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class AltDeviceSelectListener implements DialogInterface.OnClickListener {

    private final FoodBankFragment host;

    AltDeviceSelectListener(FoodBankFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {

            // deviceNames and pairedDevices are read at the same index, so they must stay in step.
            // The match is a case-sensitive substring check, so "Printer-RM10" matches through
            // "RM", and a name matching none of them does nothing at all.
            if (host.deviceNames[which].contains("POS") ||
                    host.deviceNames[which].contains("Razy") ||
                    host.deviceNames[which].contains("T12") ||
                    host.deviceNames[which].contains("RM") ||
                    host.deviceNames[which].contains("TIII") ||
                    host.deviceNames[which].contains("AB") ||
                    host.deviceNames[which].contains("EC")) {

                host.bluetoothPrinter = new BluetoothPrinter(host.pairedDevices[which]);
                host.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                host.bluetoothPrinter.setHeader("GBK");
                host.bluetoothPrinter.setHandler(host.handler);
                host.bluetoothPrinter.startPrinting();
            }

        } catch (Exception e) {
            // Any exception in the block, an index out of range included, ends in the presenter's
            // error dialog.
            host.presenter.showErrorDialog(host.getActivity());
        }
    }
}
