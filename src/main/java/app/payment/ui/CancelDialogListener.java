/*
 * Cancels the clicked dialog whatever button was pressed, so any cancel listener attached to that
 * dialog still runs.
 */
package app.payment.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final NationalIdFragment owner;

    CancelDialogListener(NationalIdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
