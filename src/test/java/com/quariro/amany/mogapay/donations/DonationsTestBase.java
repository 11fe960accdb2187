package com.quariro.amany.mogapay.donations;

import android.app.Dialog;
import android.widget.TextView;

import com.quariro.amany.mogapay.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import app.payment.printer.PrinterManager;

/** What the donation jobs share: the dialog that asks to confirm, the next screen, the receipt. */
abstract class DonationsTestBase extends AppTestBase {

    /** Waits for the server's reply to open the dialog holding the button, and gives that dialog. */
    protected Dialog dialogWith(int button) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(button) != null);
        return ShadowDialog.getLatestDialog();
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
