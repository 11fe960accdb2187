package com.quariro.amany.mogapay.Printer.PaxPrinter;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.morefun.ysdk.DeviceServiceHost;

/**
 * Robolectric uses this in place of BasicClass: it registers the stand-in device print service for
 * the intent BasicClass binds, as the terminal's system would, then starts the app as usual.
 */
public class TestBasicClass extends BasicClass {
    @Override
    public void onCreate() {
        Intent intent = new Intent("com.morefun.ysdk.service").setPackage("com.morefun.ysdk");
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.morefun.ysdk", DeviceServiceHost.class.getName()),
                new DeviceServiceHost().onBind(intent));
        super.onCreate();
    }
}
