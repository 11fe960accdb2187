package com.quariro.amany.mogapay.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.quariro.amany.mogapay.AppTestBase;
import com.quariro.amany.mogapay.R;

import org.robolectric.shadows.ShadowDialog;

/** The steps these paying screens share: the confirm dialog, the "print?" question, the result. */
abstract class MobileTestBase extends AppTestBase {

    /** Waits for the confirm dialog, taps yes and returns the "print?" dialog that follows the payment. */
    AlertDialog confirm() {
        Dialog confirm = waitForDialog(null);
        click(confirm.findViewById(R.id.yes));
        return (AlertDialog) waitForDialog(confirm);
    }

    void printYes(AlertDialog print) {
        click(print.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    Dialog waitForDialog(Dialog previous) {
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    Intent assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
