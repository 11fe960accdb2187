// Stand-in for the terminal's device service (package com.morefun.ysdk, action com.morefun.ysdk.service), which
// no machine here has: a bindable Service whose printer records each printed line (an image as "<image WxH>").
// A run reads the receipts back with DeviceServiceHost.getPrinted() (and may clear it).
package com.morefun.ysdk;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.remote.aidl.DevicePrinter;
import app.device.remote.aidl.DeviceService;
import app.printing.PrintCallback;

public class DeviceServiceHost extends Service {
    private static final List<String> printed = new CopyOnWriteArrayList<>();
    private final Printer printer = new Printer();
    private final DeviceService.Stub binder = new DeviceService.Stub() {
        @Override
        public DevicePrinter getPrinter() {
            return printer;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The lines printed so far, oldest first. */
    public static List<String> getPrinted() {
        return printed;
    }

    private static class Printer extends DevicePrinter.Stub {
        private final List<String> job = new ArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public synchronized void addText(String text, int size, boolean bold, int gravity) {
            job.add(text);
        }

        @Override
        public synchronized void addImage(Bitmap image) {
            job.add("<image " + image.getWidth() + "x" + image.getHeight() + ">");
        }

        @Override
        public synchronized void startPrint(PrintCallback callback) {
            printed.addAll(job);
            job.clear();
            handler.post(() -> {
                try {
                    callback.onResult(0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
