/*
 * Click listener that opens Donation2 from the enquiry screen. With CLEAR_TOP, a Donation2 already
 * in the task is reused and the activities above it are closed.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.content.Intent;
import android.view.View;

/**
 * Opens the donation screen
 */
class OpenDonationListener implements View.OnClickListener {

  private final Donation2Enquiry enquiryActivity;

  OpenDonationListener(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onClick(View v) {
    Intent home = new Intent(enquiryActivity, Donation2.class);
    home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    enquiryActivity.startActivity(home);

  }
}
