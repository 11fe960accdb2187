package app.payment.ui2;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final FoodBankFragment host;

    CancelListener(FoodBankFragment ff) {
        this.host = ff;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels the dialog before handing over to the presenter's error dialog, whichever button
        // was pressed.
        dialog.cancel();
        host.presenter.showErrorDialog(host.getActivity());

    }
}
