/*
 * When the dialog this is set on is cancelled, it dismisses FirstBirthFragment's loadingDialog;
 * the cancelled dialog itself is not touched.
 */
package app.payment.ui;

import android.content.DialogInterface;

class FirstBirthCancelDialogListener implements DialogInterface.OnCancelListener {

    final FirstBirthFragment outer;

    FirstBirthCancelDialogListener(FirstBirthFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        outer.loadingDialog.dismiss();
    }
}
