/*
 * Runs when the dialog it is set on is cancelled, and dismisses the fragment's loading dialog as
 * well.
 */
package app.payment.ui;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final MechanicalBirthFragment owner;

    ProgressCancelListener(MechanicalBirthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        owner.loadingDialog.dismiss();
    }
}
