package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

  private final Donation2Enquiry enquiryActivity;

  CancelDialogListener(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  /**
   * Cancelling also fires the dialog's OnCancelListener if one is set, and then the error dialog
   * is shown.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    enquiryActivity.dialogHelper.showErrorDialog(enquiryActivity);
  }
}
