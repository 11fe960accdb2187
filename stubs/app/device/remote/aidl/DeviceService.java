// Stand-in for the AIDL of the terminal's device service (bound from package com.morefun.ysdk, action
// com.morefun.ysdk.service), which no machine here has. It hands out the service's printer. Local binders only:
// the stand-in service (com.morefun.ysdk.DeviceServiceHost) runs in the app's process.
package app.device.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface DeviceService extends IInterface {
    DevicePrinter getPrinter() throws RemoteException;

    abstract class Stub extends Binder implements DeviceService {
        private static final String DESCRIPTOR = "app.device.remote.aidl.DeviceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DeviceService asInterface(IBinder binder) {
            return binder == null ? null : (DeviceService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
