/*
 * Application subclass that, on start, binds to an external device service over AIDL and loads the
 * terminal's IDAL device layer into a static field. PaxServiceConnection fills the service field
 * when the bind completes and clears it on disconnect. BinderDeathRecipient binds again through
 * connectToService when the remote process dies. getDal2 is static and reads the static context,
 * so it can only succeed once onCreate has stored the application context.
 */
package com.quariro.amany.mogapay.Printer.PaxPrinter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import app.device.remote.aidl.DeviceService;

import com.pax.dal.IDAL;
import com.pax.neptunelite.api.NeptuneLiteUser;

public class BasicClass extends Application {
    private final String logTag = "** Message";

    //AIDL methods for accessing the service

    DeviceService service;

    private final String serviceAction = "com.morefun.ysdk.service";
    private final String servicePackage = "com.morefun.ysdk";

    private ServiceConnection connection;
    private static Context context = null;
    private static IDAL dal;

    public static IDAL getDal2() {
        if (dal == null) {
            try {
                long a = System.currentTimeMillis();
                dal  = NeptuneLiteUser.getInstance().getDal(context);

                long b = System.currentTimeMillis();
                Log.i("Test", "get dal cost:" + (b - a) + " ms");

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("** Exception",e.getMessage());
            }

        }
        return dal;
    }

    public DeviceService getService() {
        return service;
    }

    public BasicClass(){
        connection = new PaxServiceConnection(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The bind is asynchronous: service is still null here and is set later in
        // PaxServiceConnection.onServiceConnected.
        connectToService();

        context = getApplicationContext();
        dal = getDal2();

    }

    public void  connectToService(){

        if(service != null)
            return;

        Intent intent = new Intent();
        intent.setAction(serviceAction);
        intent.setPackage(servicePackage);
        Log.e(logTag,"Enter2");
        bindService(intent, connection, BIND_AUTO_CREATE);


    }
}
