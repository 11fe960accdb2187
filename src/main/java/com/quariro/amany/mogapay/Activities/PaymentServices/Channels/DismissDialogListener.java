/*
 * Close button for a dialog that RenewART passes in: it dismisses that Dialog and re-enables
 * enquiryButton, which PayClickListener disables when an enquiry starts.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final RenewART activity;
    final Dialog dialog;

    DismissDialogListener(RenewART activity, Dialog dialog)
      {
          super();
          this.activity = activity;
          this.dialog = dialog;
      }

    public void onClick(View view) {
        dialog.dismiss();
        activity.enquiryButton.setClickable(true);
    }
}
