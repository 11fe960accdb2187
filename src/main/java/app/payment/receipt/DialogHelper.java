package app.payment.receipt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ScrollView;

import com.quariro.amany.mogapay.R;

/**
 * The modal progress dialog shown while a request or a print runs, the printer error dialog, and
 * the two small text helpers used on privilege entries ("12true": service id 12, flag "true").
 */
public class DialogHelper {

    private final Activity activity;
    private ProgressDialog progressDialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    private ProgressDialog progress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        return progressDialog;
    }

    /**
     * Shows the progress dialog; the flag says whether the user may cancel it with Back.
     */
    public void showProgress(boolean cancelable) {
        progress().setCancelable(cancelable);
        if (!activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void setCancelable(boolean cancelable) {
        progress().setCancelable(cancelable);
    }

    /**
     * Closes the progress dialog. Safe to call when it was never shown.
     */
    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the printer error dialog on the given activity. Print code may call this from a worker
     * thread, so the dialog is built on the UI thread.
     */
    public void showErrorDialog(final Activity owner) {
        owner.runOnUiThread(() -> {
            if (owner.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(owner)
                    .setTitle(R.string.printer_error)
                    .setMessage(R.string.printer_error_message)
                    .setPositiveButton(R.string.done, (dialog, which) -> dialog.dismiss())
                    .show();
        });
    }

    /**
     * The text with every digit removed: "12true" gives "true".
     */
    public String stripDigits(String text) {
        return text.replaceAll("[0-9]", "");
    }

    /**
     * Only the digits of the text: "12true" gives "12".
     */
    public String keepDigits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    public void scrollToBottom(final ScrollView scrollView) {
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }
}
