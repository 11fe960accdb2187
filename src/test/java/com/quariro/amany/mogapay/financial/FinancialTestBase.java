package com.quariro.amany.mogapay.financial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.morefun.ysdk.DeviceServiceHost;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.FinancialTransactionsCategory;
import com.quariro.amany.mogapay.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.payment.printer.PrinterManager;

/** Shared steps of the financial-transaction job tests: an agent logged in, printer type "wireless". */
public abstract class FinancialTestBase extends AppTestBase {

    @Before
    public void logIn() {
        loggedIn("wireless");
    }

    protected String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Opens the financial services menu and taps one of its cards. */
    protected <T extends Activity> T fromCategory(int card, Class<T> screen) {
        FinancialTransactionsCategory menu = open(FinancialTransactionsCategory.class);
        click(menu, card);
        return follow(menu, screen);
    }

    /** Waits for a dialog holding the view, clicks the view, then lets the replies arrive. */
    protected void clickInDialog(int id) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Waits for an alert dialog and presses one of its buttons (DialogInterface.BUTTON_*). */
    protected void pressDialogButton(int which) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
    }

    /** Waits until the screen has started another one and returns the name of its class. */
    protected String startedScreen(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String name = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The lines printed so far on the device print service and the built-in printer. */
    protected List<String> printed() {
        List<String> lines = new ArrayList<>(DeviceServiceHost.getPrinted());
        lines.addAll(PrinterManager.getInstance().getPrinted());
        return lines;
    }

    protected void waitForPrint() {
        waitFor(() -> !printed().isEmpty());
    }
}
