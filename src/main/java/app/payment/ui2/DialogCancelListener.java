/*
 * When the dialog is cancelled, for example by the back key or a touch outside it, the fragment's
 * presenter is dismissed.
 */
package app.payment.ui2;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final DonationEgyptFragment owner;

    DialogCancelListener(DonationEgyptFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        owner.presenter.dismiss();
    }
}
