/*
 * Cancel listener that dismisses DivorceFragment's progress dialog whenever the dialog it is set
 * on is cancelled.
 */
package app.payment.ui;

import android.content.DialogInterface;

class PosDialogCancelListener implements DialogInterface.OnCancelListener {
    final DivorceFragment posPayment;

    PosDialogCancelListener(DivorceFragment posPayment) {
        this.posPayment = posPayment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        posPayment.progress.dismiss();
    }
}
