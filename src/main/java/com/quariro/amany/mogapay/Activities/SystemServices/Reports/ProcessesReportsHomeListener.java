package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.SystemServices.SellerService.CreditAgents;

class ProcessesReportsHomeListener implements View.OnClickListener {
  final ProcessesReports reportsScreen;

  ProcessesReportsHomeListener(ProcessesReports reportsScreen) {
    this.reportsScreen = reportsScreen;
  }

  @Override
  public void onClick(View v) {
    Intent logoutIntent;
    // centerID "x" leads to Home, and any other value leads to CreditAgents. centerID must not be
    // null, since equals is called on it.
    if (reportsScreen.centerID.equals("x")) {
      logoutIntent = new Intent(reportsScreen, Home.class);
    } else {
      logoutIntent = new Intent(reportsScreen, CreditAgents.class);
    }
    logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    reportsScreen.startActivity(logoutIntent);
  }
}
