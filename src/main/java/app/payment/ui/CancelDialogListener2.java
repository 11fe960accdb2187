package app.payment.ui;

import android.content.DialogInterface;

/**
 * cancel() also fires the dialog's cancel listener, which dismiss() does not.
 */
class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final ExtractSuccessFragment owner;

    CancelDialogListener2(ExtractSuccessFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
