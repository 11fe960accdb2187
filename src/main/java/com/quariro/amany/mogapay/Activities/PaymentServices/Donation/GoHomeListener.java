/*
 * Click listener that starts Home in a fresh task. CLEAR_TASK with NEW_TASK drops every activity
 * on the back stack, so Back from Home does not return to the donation screens.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

/**
 * Navigates to home activity
 */
class GoHomeListener implements View.OnClickListener {

  private final Donation2 donationActivity;

  GoHomeListener(Donation2 donationActivity) {
    this.donationActivity = donationActivity;
  }

  @Override
  public void onClick(View v) {
    Intent home = new Intent(donationActivity, Home.class);
    home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    donationActivity.startActivity(home);
  }
}
