/*
 * On a button press, cancels the dialog and then shows the donation fragment's error dialog, so
 * this button always ends on the error message.
 */
package app.payment.ui2;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    private final DonationFragment host;

    DialogDismissListener(DonationFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        host.progressDialog.showErrorDialog(host.getActivity());

    }
}
