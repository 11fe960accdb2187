/*
 * Sends the user from the daily credit screen to Home on click, starting Home in a fresh task so
 * the current task's activities are removed.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class DailyCreditHomeListener implements View.OnClickListener {
  final DailyCredit creditScreen;

  DailyCreditHomeListener(DailyCredit creditScreen) {
    this.creditScreen = creditScreen;
  }

  @Override
  public void onClick(View v) {
    Intent logoutIntent = new Intent(creditScreen, Home.class);
    // CLEAR_TASK works only because NEW_TASK is set alongside it.
    logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    creditScreen.startActivity(logoutIntent);
  }
}
