package com.quariro.amany.mogapay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.api.net.ApiClient;
import app.api.standin.PaymentServer;
import app.payment.printer.PrinterManager;
import app.payment.receipt.DeviceInfo;
import app.payment.receipt.UserSession;

import com.morefun.ysdk.DeviceServiceHost;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The one base of the job tests: each test gets a fresh stand-in payment server that the app is
 * pointed at, and helpers to log an agent in, open screens, act on views and wait for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seed agent of the stand-in: center number, secret key, center name. */
    protected static final String AGENT = "1001", KEY = "SK1001", CENTER = "Center One";

    /** The terminal's name as DeviceInfo reports it; it chooses the PAX or device-service printer. */
    private static final String DEVICE = DeviceInfo.deviceName;

    @Before
    public void startServer() throws Exception {
        System.setProperty(ApiClient.SERVER_PROPERTY, PaymentServer.start(0));
        DeviceInfo.deviceName = DEVICE;
        NeptuneLiteUser.getPrinted().clear();
        DeviceServiceHost.getPrinted().clear();
        PrinterManager.getInstance().getPrinted().clear();
        PrinterManager.getInstance().setStatus(1);
        PrinterManager.getInstance().setBatteryOk(true);
        // The system creates the manifest's providers when the app starts; Picasso takes its context from its own.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.quariro.amany.mogapay.com.squareup.picasso").close();
    }

    @After
    public void stopServer() {
        PaymentServer.stop();
        System.clearProperty(ApiClient.SERVER_PROPERTY);
    }

    /** Stores the session the log-in stores, so a test can start at the screen of its job. */
    protected void loggedIn(String printerType) {
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.saveSession(AGENT, KEY, CENTER, "NoNeed");
        session.savePrinterType(printerType);
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    protected <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return activity;
    }

    /** Waits until the screen has started another, then opens that one as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    /** Waits until the screen has started another and gives that Intent. */
    protected Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds, letting server replies arrive meanwhile. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            idleFor(20);
        }
    }

    /**
     * Pairs a Bluetooth printer of this name, after nameless devices at the given addresses, and
     * gives what the app sends to it.
     */
    protected PipedInputStream pairPrinter(String name, String... namelessAddresses) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName(name);
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        for (String address : namelessAddresses) {
            bonded.add(adapter.getRemoteDevice(address));
        }
        bonded.add(printer);
        shadowOf(adapter).setBondedDevices(bonded);
        PipedInputStream sink = new PipedInputStream(1 << 20);
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID()))
                .setOutputStream(new PipedOutputStream(sink));
        return sink;
    }

    /** Runs the main looper until bytes have reached the paired printer. */
    protected void waitForBytes(PipedInputStream sink) {
        waitFor(() -> {
            try {
                return sink.available() > 0;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Runs the main looper until nothing has happened on it for a while. */
    protected void settle() {
        for (int quiet = 0; quiet < 10; ) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            idleFor(30);
        }
    }

    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
