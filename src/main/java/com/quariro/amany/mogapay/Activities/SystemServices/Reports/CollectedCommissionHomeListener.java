/*
 * Returns from the commission screen to Home on click, clearing the current task so nothing of the
 * commission screen remains on the back stack.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class CollectedCommissionHomeListener implements View.OnClickListener {
  final CollectedCommission commissionScreen;

  CollectedCommissionHomeListener(CollectedCommission commissionScreen) {
    this.commissionScreen = commissionScreen;
  }

  @Override
  public void onClick(View v) {
    Intent logoutIntent = new Intent(commissionScreen, Home.class);
    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
    logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    commissionScreen.startActivity(logoutIntent);
  }
}
