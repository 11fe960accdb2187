package app.payment.ui;

import android.content.DialogInterface;

class ProgressCancelListener2 implements DialogInterface.OnCancelListener {
    final MechanicalDeathFragment owner;

    ProgressCancelListener2(MechanicalDeathFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // This only dismisses the progress dialog and leaves button states as they are.
        this.owner.progressDialog.dismiss();
    }
}
