/*
 * When the attached dialog is cancelled, tells the food bank fragment's presenter to dismiss, so
 * no progress UI stays up.
 */
package app.payment.ui2;

import android.content.DialogInterface;

class AltDialogCancelListener implements DialogInterface.OnCancelListener {
    private final FoodBankFragment host;

    AltDialogCancelListener(FoodBankFragment host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        host.presenter.dismiss();
    }
}
