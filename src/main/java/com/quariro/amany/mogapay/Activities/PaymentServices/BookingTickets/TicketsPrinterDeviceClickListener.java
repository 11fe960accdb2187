/*
 * Click handler for a list of paired Bluetooth devices. It uses the clicked index into both
 * deviceNames and pairedDevices, so those two arrays must be in the same order. If the name
 * matches a supported printer, it creates, configures and starts a BluetoothPrinter stored on
 * TicketsPayment. Any exception shows the error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.DialogInterface;

import app.payment.bluetooth.BluetoothPrinter;
import app.payment.bluetooth.PrinterModel;

class TicketsPrinterDeviceClickListener implements DialogInterface.OnClickListener {
    final TicketsPayment payment;

    TicketsPrinterDeviceClickListener(TicketsPayment payment) {
        this.payment = payment;
    }

    public void onClick(DialogInterface dialog, int which) {
        // if a supported paired printer was clicked, connect to it
        try {

            // Case-sensitive substring match against seven markers; for example, a name containing
            // "TIII" matches, while an unmatched name does nothing and shows no message.
            if (payment.deviceNames[which].contains("POS") ||
                    payment.deviceNames[which].contains("Razy") ||
                    payment.deviceNames[which].contains("T12") ||
                    payment.deviceNames[which].contains("RM") ||
                    payment.deviceNames[which].contains("TIII") ||
                    payment.deviceNames[which].contains("AB") ||
                    payment.deviceNames[which].contains("EC")
            ) {
                payment.bluetoothPrinter = new BluetoothPrinter(payment.pairedDevices[which]);
                payment.bluetoothPrinter.setPrinterModel(PrinterModel.TIII);
                payment.bluetoothPrinter.setHeader("GBK");
                // The handler is set before startPrinting so connection status messages have a
                // target from the start.
                payment.bluetoothPrinter.setHandler(payment.handler);
                payment.bluetoothPrinter.startPrinting();


            }
        } catch (Exception ex) {


            // Covers any failure in the block, including an index outside either array.
            payment.progressHelper.showErrorDialog(payment);

        }
    }
}
