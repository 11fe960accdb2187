/*
 * Starts the daily credit report request when the search control is tapped and the network is
 * available, and shows notConnect otherwise. Before the call it makes resultLayout unclickable and
 * shows a new progress dialog, and DailyCreditResponseCallback reverses both.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class DailyCreditSearchListener implements View.OnClickListener {
  final DailyCredit creditScreen;

  DailyCreditSearchListener(DailyCredit creditScreen) {
    this.creditScreen = creditScreen;
  }

  @Override
  public void onClick(View v) {
    if (NetworkChecker.getInstance(creditScreen.getApplicationContext()).isNetworkAvailable()) {
      creditScreen.resultLayout.setClickable(false);
      // The dialog must exist before loadDailyReport, because both callbacks dismiss it.
      creditScreen.progressDialog = new DialogHelper(creditScreen);
      creditScreen.progressDialog.showProgress(false);
      creditScreen.loadDailyReport();
    } else
      Toast.makeText(creditScreen, creditScreen.getResources().getString(R.string.notConnect),
          Toast.LENGTH_SHORT).show();
  }
}
