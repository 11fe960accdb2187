/*
 * Bind callbacks for BasicClass. On connect, it stores the binder in the owner as a DeviceService,
 * initialises PrintService and attaches it to the owner. It then registers a BinderDeathRecipient
 * so that a dead service triggers a new bind. On disconnect, it clears the owner's service.
 */
package com.quariro.amany.mogapay.Printer.PaxPrinter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.payment.service.PrintService;
import app.device.remote.aidl.DeviceService;

class PaxServiceConnection implements ServiceConnection {
    final BasicClass owner;

    PaxServiceConnection(BasicClass owner) {
        this.owner = owner;
    }

    private void linkDeathRecipient(IBinder service) {
        try {
            service.linkToDeath(new BinderDeathRecipient(this), 0);

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e("** Message","Ex1 "+e.getMessage());
        }
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The service is stored before PrintService runs, so getService already returns it by
        // then.
        owner.service = DeviceService.Stub.asInterface(service);
        Log.e("** Message", "======onServiceConnected======");

        try {
            PrintService.init();
            PrintService.attach(owner);

            Log.e("** Message","Enter3");

        } catch (RemoteException e1) {
            e1.printStackTrace();
            Log.e("** Message", "Ex " + e1.getMessage());
        }

        Log.e("** Message","Enter4");

        // The death link is registered even when the PrintService setup threw a RemoteException,
        // because that exception is caught above.
        linkDeathRecipient(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        owner.service = null;
        Log.e("** Message", "======onServiceDisconnected======");
    }
}
