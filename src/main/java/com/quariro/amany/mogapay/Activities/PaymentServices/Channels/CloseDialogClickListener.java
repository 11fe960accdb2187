/*
 * Cancel button of SendSignal's confirm dialog: it closes confirmDialog and makes sendButton
 * clickable again, undoing the lock SendClickListener set before the enquiry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final SendSignal activity;

    CloseDialogClickListener(SendSignal activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        activity.sendButton.setClickable(true);
    }
}
