package com.quariro.amany.mogapay.area16;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quariro.amany.mogapay.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.payment.printer.PrinterManager;

/** What the donation jobs share: the dialog that asks to confirm, the next screen, the receipt. */
abstract class Area16Test extends AppTestBase {

    /** Waits for the server's reply to open the dialog holding the button, and gives that dialog. */
    protected Dialog dialogWith(int button) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(button) != null);
        return ShadowDialog.getLatestDialog();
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

    /** The built-in printer's lines, one a line, once the payment's reply has printed them. */
    protected String receipt() {
        waitFor(() -> !PrinterManager.getInstance().getPrinted().isEmpty());
        return String.join("\n", PrinterManager.getInstance().getPrinted());
    }
}
