/*
 * When the dialog is cancelled, for example by the back key, it calls dismiss on the fragment's
 * statusCallback.
 */
package app.payment.ui;

import android.content.DialogInterface;

class IdAlexDialogCancelListener implements DialogInterface.OnCancelListener {
    final IdAlexFragment fragment;

    IdAlexDialogCancelListener(IdAlexFragment idAlexFragment) {
        this.fragment = idAlexFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(final DialogInterface dialog) {
        this.fragment.statusCallback.dismiss();
    }
}
