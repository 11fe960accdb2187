/*
 * Dialog button handler that cancels its dialog for any button index, which also fires any cancel
 * listener set on that dialog.
 */
package app.payment.ui;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {
    final CommercialRegisterFragment activity;

    DialogCancelClickListener(CommercialRegisterFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
