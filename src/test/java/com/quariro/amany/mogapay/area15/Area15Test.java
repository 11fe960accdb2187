package com.quariro.amany.mogapay.area15;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quariro.amany.mogapay.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import app.payment.printer.PrinterManager;

/** What the jobs of this area share: waiting for the next screen, reading it and the receipt. */
abstract class Area15Test extends AppTestBase {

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

    protected String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The built-in printer's lines, joined one a line. */
    protected String receipt() {
        return String.join("\n", PrinterManager.getInstance().getPrinted());
    }
}
