/*
 * When the dialog is cancelled, for example by the back key or a tap outside, this listener also
 * dismisses the fragment's progress dialog.
 */
package app.payment.ui;

import android.content.DialogInterface;

class PaymentCancelListener implements DialogInterface.OnCancelListener {
    final ExternalDocFragment fragment;

    PaymentCancelListener(ExternalDocFragment externalDocFragment) {
        this.fragment = externalDocFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.fragment.progress.dismiss();
    }
}
