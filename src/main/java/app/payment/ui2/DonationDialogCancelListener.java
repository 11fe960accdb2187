/*
 * When the dialog is cancelled, it dismisses DonationFragment's progressDialog, which is read at
 * cancel time, not at construction.
 */
package app.payment.ui2;

import android.content.DialogInterface;

class DonationDialogCancelListener implements DialogInterface.OnCancelListener {
    private final DonationFragment host;

    DonationDialogCancelListener(DonationFragment host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        host.progressDialog.dismiss();
    }
}
