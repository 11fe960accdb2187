package app.payment.ui2;

import android.content.DialogInterface;

/**
 * Cancel button. It closes the dialog, then shows the error dialog through statusController.
 */
class DialogCancelClickListener implements DialogInterface.OnClickListener {

    final BeitZakahFragment owner;

    DialogCancelClickListener(BeitZakahFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        owner.statusController.showErrorDialog(owner.getActivity());
    }
}
