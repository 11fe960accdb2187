package app.payment.ui;

import android.content.DialogInterface;

/**
 * The done button of ExternalDocFragment's message dialog: closes the dialog.
 */
class ExternalDocCancelClickListener implements DialogInterface.OnClickListener {
    final ExternalDocFragment fragment;

    ExternalDocCancelClickListener(ExternalDocFragment externalDocFragment) {
        this.fragment = externalDocFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
