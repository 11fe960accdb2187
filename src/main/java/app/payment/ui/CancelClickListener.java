/*
 * Dialog button listener that cancels the dialog it is attached to and does not touch the
 * fragment.
 */
package app.payment.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final IdAlexFragment fragment;

    CancelClickListener(IdAlexFragment idAlexFragment) {
        this.fragment = idAlexFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
