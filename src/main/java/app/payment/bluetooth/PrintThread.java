package app.payment.bluetooth;

import java.io.IOException;

/**
 * Connects the printer's RFCOMM socket on the SPP UUID and opens its streams, then posts 101 (connected) to the
 * printer's handler, or 102 (connection failed) when the connection fails.
 */
class PrintThread extends Thread {
    private final BluetoothPrinter printer;

    PrintThread(BluetoothPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        printer.busy = true;
        try {
            printer.socket = printer.device.createRfcommSocketToServiceRecord(printer.sppUuid);
            printer.socket.connect();
            printer.outputStream = printer.socket.getOutputStream();
            printer.inputStream = printer.socket.getInputStream();
            printer.encryptionVerified = printer.verifyEncryption();
            printer.running = true;
            if (printer.handler != null) {
                printer.handler.obtainMessage(101).sendToTarget();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (printer.handler != null) {
                printer.handler.obtainMessage(102).sendToTarget();
            }
        }
        printer.busy = false;
    }
}
