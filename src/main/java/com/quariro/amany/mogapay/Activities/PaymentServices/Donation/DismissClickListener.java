/*
 * Click listener whose only action is to dismiss the confirmDialog held by the enquiry activity
 * that created it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

  private final Donation2Enquiry enquiryActivity;

  DismissClickListener(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onClick(View v) {
    enquiryActivity.confirmDialog.dismiss();
  }
}
