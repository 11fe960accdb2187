/*
 * When the dialog it is attached to is cancelled, it dismisses RenewART's deviceHelper progress
 * dialog, so deviceHelper must be non-null by then.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final RenewART activity;

    CancelListener(RenewART activity)
      {
          super();
          this.activity = activity;
      }

    public void onCancel(DialogInterface dialogInterface) {
        activity.deviceHelper.dismiss();
    }
}
