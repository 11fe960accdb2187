/*
 * Cancels the dialog whose button was pressed, whichever button index is passed.
 */
package app.payment.ui;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final MechanicalBirthFragment owner;

    DialogCancelListener(MechanicalBirthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
