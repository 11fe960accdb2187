/*
 * Returns from the receipts screen to Home on click, starting Home as the root of a new task and
 * clearing the old task.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class ViewReceiptsHomeListener implements View.OnClickListener {
  final ViewReceipts receiptsScreen;

  ViewReceiptsHomeListener(ViewReceipts receiptsScreen) {
    this.receiptsScreen = receiptsScreen;
  }

  @Override
  public void onClick(View v) {
    Intent logoutIntent = new Intent(receiptsScreen, Home.class);
    logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    receiptsScreen.startActivity(logoutIntent);
  }
}
