/*
 * Closes the dialog by cancelling rather than dismissing it, so any cancel listener set on that
 * dialog also runs.
 */
package app.payment.ui;

import android.content.DialogInterface;

class DialogCancelClick implements DialogInterface.OnClickListener {
    final MechanicalDeathFragment owner;

    DialogCancelClick(MechanicalDeathFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
