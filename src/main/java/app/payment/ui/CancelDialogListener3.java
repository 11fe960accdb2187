package app.payment.ui;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnCancelListener {

    final FirstBirthFragment outer;

    CancelDialogListener3(FirstBirthFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        outer.loadingDialog.dismiss();
    }
}
