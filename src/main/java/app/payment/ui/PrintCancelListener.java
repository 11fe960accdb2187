/*
 * Dismisses an ExtractSuccessFragment's loadingIndicator when the attached dialog is cancelled, so
 * both close together.
 */
package app.payment.ui;

import android.content.DialogInterface;

class PrintCancelListener implements DialogInterface.OnCancelListener {
    final ExtractSuccessFragment owner;

    PrintCancelListener(ExtractSuccessFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface di) {
        owner.loadingIndicator.dismiss();
    }
}
