/*
 * Starts a commission search when the button is tapped and the network is available. It turns both
 * date pickers into month-day-year strings on the screen, locks the button, shows a progress
 * dialog and calls requestCommission. CollectedCommissionResponseCallback later dismisses that
 * dialog and unlocks the button.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class CollectedCommissionSearchListener implements View.OnClickListener {
  final CollectedCommission commissionScreen;

  CollectedCommissionSearchListener(CollectedCommission commissionScreen) {
    this.commissionScreen = commissionScreen;
  }

  @Override
  public void onClick(View v) {
    if (NetworkChecker.getInstance(commissionScreen.getApplicationContext()).isNetworkAvailable()) {
      int fromYear = commissionScreen.fromDatePicker.getYear();
      int fromMonth = commissionScreen.fromDatePicker.getMonth();
      int fromDay = commissionScreen.fromDatePicker.getDayOfMonth();
      // DatePicker months are zero-based, so one is added. Nothing is padded, so month index 0,
      // day 1 becomes "1-1-" followed by the year.
      commissionScreen.fromDate = (fromMonth + 1) + "-" + fromDay + "-" + fromYear;
      int toYear = commissionScreen.toDatePicker.getYear();
      int toMonth = commissionScreen.toDatePicker.getMonth();
      int toDay = commissionScreen.toDatePicker.getDayOfMonth();
      commissionScreen.toDate = (toMonth + 1) + "-" + toDay + "-" + toYear;
      // Locking the button blocks a second request until a callback makes it clickable again.
      commissionScreen.getCommissionButton.setClickable(false);
      // Must exist before requestCommission, because the callback dismisses it.
      commissionScreen.progressDialog = new DialogHelper(commissionScreen);
      commissionScreen.progressDialog.showProgress(false);
      commissionScreen.requestCommission();
    } else
      Toast.makeText(commissionScreen, commissionScreen.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
  }
}
