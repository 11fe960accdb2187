package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.content.DialogInterface;

/**
 * Listener class for a dialog cancel button.
 * Shows ErrorDialog after cancelling.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final PerformaPay pay;

    DialogCancelListener(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels the dialog first, then shows PerformaPay's error dialog.
        dialog.cancel();
        pay.loadingDialog.showErrorDialog(pay);
    }
}
