package app.printing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives the result of one print job from the device print service, once the job has printed. It may arrive
 * off the main thread.
 */
public interface PrintCallback extends IInterface {
    void onResult(int result) throws RemoteException;

    abstract class Stub extends Binder implements PrintCallback {
        private static final String DESCRIPTOR = "app.printing.PrintCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
