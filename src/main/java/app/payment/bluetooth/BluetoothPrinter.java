/*
 * Wraps one Bluetooth device and its streams. The constructor records the device's name and
 * address, printBitmap encodes an image with BitmapEncoder and sends it through writeBytes, and
 * disconnect closes the socket. Handler messages report state: 100 when printing starts, and 103
 * when a running session is disconnected. outputStream is package-private and is never assigned in
 * this class, so it has to be set before writeBytes or printBitmap runs.
 */
package app.payment.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Bluetooth printer implementation
 */
public class BluetoothPrinter {

    final boolean verifyEncryption() {
        return false;
    }

    /**
     * Sends message 100 to the handler if one is set, then starts a PrintThread that is given this
     * printer. The printing work runs on that thread, not on the caller's.
     */
    public void startPrinting() {
        if (this.handler != null) {
            handler.obtainMessage(100).sendToTarget();
        }
        final PrintThread thread = new PrintThread(this);
        thread.start();
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private final String company = "company";
     BluetoothDevice device;
     BluetoothSocket socket;
      OutputStream outputStream;
      InputStream inputStream;
       Handler handler;
     private String separatorLong = "==============================================\n";
      private String separatorShort = "==============================\n";
      private String header;

    /**
     * Printer model, T9 by default
     */
      private PrinterModel printerModel = PrinterModel.T9;
      boolean busy = false;
    /**
     * device name string
     */
       private String deviceName = "";
    /**
     * Device mac address
     */
      private String deviceAddress = "";
      /**
       * encryptionVerified and running are package-private flags; disconnect reads and clears
       * running to decide whether to send message 103.
       */
      boolean encryptionVerified = false;
      boolean running = false;

    public void setPrinterModel(PrinterModel printerModel) {
        this.printerModel = printerModel;
    }


    /**
     * UUID To Bluetooth SPP
     */
      final UUID sppUuid = UUID
            .fromString("00001101-0000-1000-8000-00805f9b34fb");
      private String version = "2.3";

    /**
     * A null device is accepted; in that case the name and address stay empty strings.
     */
    public BluetoothPrinter(BluetoothDevice device) {
        this.device = device;
        if (this.device != null) {
            this.deviceName = device.getName();
            this.deviceAddress = device.getAddress();
        }
    }



        /**
         * The socket is closed before device is set to null. If close throws an IOException, the
         * stack trace is printed and device keeps its reference, but running is still checked
         * below.
         */
        public void disconnect() {
        try {
            if ((this.socket != null)) {
                this.socket.close();
            }
            this.device = null;
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // Message 103 goes out only on the first disconnect of a running session, because running
        // is cleared here and later calls send nothing.
        if (this.running) {
            this.running = false;
            if (this.handler != null) {
                this.handler.obtainMessage(103).sendToTarget();
            }
        }
    }
        /**
         * Returns -1 for a null bitmap without writing anything. Otherwise the bitmap is encoded
         * with zero padding bytes per line, and the write result, 0 or -1, is returned.
         */
        public int printBitmap(final Bitmap bitmap) {
        if (bitmap != null) {
            final byte[] command = BitmapEncoder.toRasterBytes(bitmap, 0);
            return this.writeBytes(command);
        }
        return -1;
    }

    /**
     * Writes and flushes the whole array in one call. Returns 0 on success, or prints the
     * IOException's stack trace and returns -1.
     */
    public int writeBytes(final byte[] bytes) {
        try {
            this.outputStream.write(bytes);
            this.outputStream.flush();
        } catch (final IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

}
