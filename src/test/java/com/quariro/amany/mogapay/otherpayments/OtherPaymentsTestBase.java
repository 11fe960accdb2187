package com.quariro.amany.mogapay.otherpayments;

import android.app.Dialog;
import android.widget.TextView;

import com.quariro.amany.mogapay.AppTestBase;

import app.payment.printer.PrinterManager;

/** What these job tests share: waiting for the next screen, reading it and the receipt. */
abstract class OtherPaymentsTestBase extends AppTestBase {

    protected String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The built-in printer's lines, joined one a line. */
    protected String receipt() {
        return String.join("\n", PrinterManager.getInstance().getPrinted());
    }
}
