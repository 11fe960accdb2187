package app.payment.ui;

import android.content.DialogInterface;

/**
 * Dismisses the loading dialog when the dialog is cancelled
 */
class CardDialogCancelListener implements DialogInterface.OnCancelListener {
    final PassportFragment cardPayment;

    CardDialogCancelListener(PassportFragment cardPayment) {
        this.cardPayment = cardPayment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, including via CardDialogCancelClick's cancel(), also hides the loading
        // indicator so the screen stays usable.
        cardPayment.loadingController.dismiss();
    }
}
