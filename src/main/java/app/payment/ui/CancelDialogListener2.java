package app.payment.ui;

import android.content.DialogInterface;

/**
 * cancel() also fires the dialog's cancel listener, which dismiss() does not.
 */
class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final CheckoutFragment owner;

    CancelDialogListener2(CheckoutFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
