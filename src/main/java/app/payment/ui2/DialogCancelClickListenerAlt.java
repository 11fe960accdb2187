package app.payment.ui2;

import android.content.DialogInterface;

/**
 * Cancel button. It closes the dialog, then aborts through presenter.
 */
class DialogCancelClickListenerAlt implements DialogInterface.OnClickListener {

    final DonationEgyptFragment owner;

    DialogCancelClickListenerAlt(DonationEgyptFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        owner.presenter.abort(owner.getActivity());
    }
}
