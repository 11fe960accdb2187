/*
 * Dialog cancel listener that only hides the enquiry activity's shared dialogHelper whenever the
 * dialog it is attached to gets cancelled.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

  private final Donation2Enquiry enquiryActivity;

  CancelListener(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    enquiryActivity.dialogHelper.dismiss();

  }
}
