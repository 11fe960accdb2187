/*
 * Cancel button for a FirstBirthFragment dialog: a click only cancels the dialog it belongs to.
 */
package app.payment.ui;

import android.content.DialogInterface;

class FirstBirthDialogCancelListener implements DialogInterface.OnClickListener {

    final FirstBirthFragment outer;

    FirstBirthDialogCancelListener(FirstBirthFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
