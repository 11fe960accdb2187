/*
 * Dialog button handler for RenewART: it ignores the button index, cancels the dialog and then
 * shows deviceHelper's error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final RenewART activity;

    DialogCancelListener(RenewART activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.deviceHelper.showErrorDialog(activity);
    }
}
