/*
 * Dismisses NationalIdFragment's statusDialogs when the dialog this listener is attached to is
 * cancelled; the buttons are left as they are.
 */
package app.payment.ui;

import android.content.DialogInterface;

class ProgressDismissListener implements DialogInterface.OnCancelListener {
    final NationalIdFragment owner;

    ProgressDismissListener(NationalIdFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.owner.statusDialogs.dismiss();
    }
}
