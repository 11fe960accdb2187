/*
 * When the progress dialog is cancelled, for example by the back key, it calls dismiss on
 * MechanicalDeathFragment's progressDialog.
 */
package app.payment.ui;

import android.content.DialogInterface;

class MechanicalDeathProgressCancelListener implements DialogInterface.OnCancelListener {
    final MechanicalDeathFragment owner;

    MechanicalDeathProgressCancelListener(MechanicalDeathFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.owner.progressDialog.dismiss();
    }
}
