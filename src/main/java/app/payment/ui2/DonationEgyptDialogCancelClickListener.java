package app.payment.ui2;

import android.content.DialogInterface;

/**
 * Cancel button. It closes the dialog, then shows the error dialog through presenter.
 */
class DonationEgyptDialogCancelClickListener implements DialogInterface.OnClickListener {

    final DonationEgyptFragment owner;

    DonationEgyptDialogCancelClickListener(DonationEgyptFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        owner.presenter.showErrorDialog(owner.getActivity());
    }
}
