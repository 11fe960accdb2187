/*
 * Cancel listener that dismisses the fragment's loadingDialog whenever the dialog it is attached
 * to is cancelled, whichever dialog that is.
 */
package app.payment.ui;

import android.content.DialogInterface;

class WirelessProgressCancelListener implements DialogInterface.OnCancelListener {
    final MarriageFragment fragment;

    WirelessProgressCancelListener(MarriageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.loadingDialog.dismiss();
    }
}
