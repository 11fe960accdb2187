/*
 * Dialog button listener that cancels its dialog, which also fires any OnCancelListener set on it.
 */
package app.payment.ui;

import android.content.DialogInterface;

class PosDialogCancelClick implements DialogInterface.OnClickListener {
    final DivorceFragment posPayment;

    PosDialogCancelClick(DivorceFragment posPayment) {
        this.posPayment = posPayment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
