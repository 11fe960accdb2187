package com.quariro.amany.mogapay.area11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.AppTestBase;

import java.util.List;

/** Helpers of the area-11 job tests: waiting for the next screen and reading what it shows or printed. */
abstract class Area11Base extends AppTestBase {

    /** Waits for the screen to start the next one and opens it. */
    <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    /** Waits for the screen to start the next one and returns its intent without opening it. */
    Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Asserts that the built-in printer printed all these lines. */
    void assertPrinted(String... lines) {
        List<String> printed = PrinterManager.getInstance().getPrinted();
        assertTrue(printed.toString(), printed.containsAll(List.of(lines)));
    }

    void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
