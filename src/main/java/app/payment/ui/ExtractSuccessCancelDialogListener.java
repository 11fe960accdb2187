/*
 * Cancels the dialog when its button is clicked; cancel, unlike dismiss, also fires any cancel
 * listener set on that dialog.
 */
package app.payment.ui;

import android.content.DialogInterface;

class ExtractSuccessCancelDialogListener implements DialogInterface.OnClickListener {
    final ExtractSuccessFragment owner;

    ExtractSuccessCancelDialogListener(ExtractSuccessFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
