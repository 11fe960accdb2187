/*
 * Dialog button handler that cancels its dialog for any button index, which also fires any cancel
 * listener set on that dialog.
 */
package app.payment.ui;

import android.content.DialogInterface;

class WirelessDialogCancelClickListener implements DialogInterface.OnClickListener {
    final MarriageFragment fragment;

    WirelessDialogCancelClickListener(MarriageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
