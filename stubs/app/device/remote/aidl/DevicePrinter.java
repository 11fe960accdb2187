// Stand-in for the AIDL of the device service's printer (see DeviceService): lines are added in order, then
// startPrint prints them as one job and reports its result once to the callback, later (0 = printed).
package app.device.remote.aidl;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.printing.PrintCallback;

public interface DevicePrinter extends IInterface {
    void addText(String text, int size, boolean bold, int gravity) throws RemoteException;

    void addImage(Bitmap image) throws RemoteException;

    void startPrint(PrintCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements DevicePrinter {
        private static final String DESCRIPTOR = "app.device.remote.aidl.DevicePrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
