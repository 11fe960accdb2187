/*
 * Dialog button listener that cancels its dialog. Unlike dismissing, cancelling also fires any
 * OnCancelListener set on that dialog.
 */
package app.payment.ui;

import android.content.DialogInterface;

class CardDialogCancelClick implements DialogInterface.OnClickListener {
    final PassportFragment cardPayment;

    CardDialogCancelClick(PassportFragment cardPayment) {
        this.cardPayment = cardPayment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
