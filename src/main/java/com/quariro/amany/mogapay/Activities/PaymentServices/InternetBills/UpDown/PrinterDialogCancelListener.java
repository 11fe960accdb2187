/*
 * Dialog button handler for PayUpDown that cancels the dialog and then shows the loader's error
 * dialog. Cancelling also fires that dialog's cancel listener, if one is set.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.DialogInterface;

class PrinterDialogCancelListener implements DialogInterface.OnClickListener {
    private final PayUpDown activity;

    PrinterDialogCancelListener(PayUpDown activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.loader.showErrorDialog(activity);
    }
}
