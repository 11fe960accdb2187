/*
 * Handles the result of the collected-commission report request and updates the commission screen
 * it was built with. Both callbacks first dismiss the screen's progressDialog and make
 * getCommissionButton clickable again. So progressDialog must already exist when the request is
 * queued, and the button lock set by the search listener is always released. On failure, the
 * exception type picks the toast. On a successful body, the code either reports that there is no
 * commission or hands the item list to the screen to total.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.view.View;
import android.widget.Toast;

import app.model.credit.report.ReportItem;
import app.model.credit.report.ReportsModel;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CollectedCommissionResponseCallback implements Callback<ReportsModel> {
  final CollectedCommission commissionScreen;

  CollectedCommissionResponseCallback(CollectedCommission commissionScreen) {
    this.commissionScreen = commissionScreen;
  }

  @Override
  public void onFailure(Call<ReportsModel> call, Throwable t) {
    commissionScreen.progressDialog.dismiss();
    commissionScreen.getCommissionButton.setClickable(true);
    // A socket timeout is reported as notConnect, a volley ServerError as err_try, and any other
    // throwable as try_again.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(commissionScreen,
          commissionScreen.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof com.android.volley.ServerError) {
      Toast.makeText(commissionScreen,
          commissionScreen.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(commissionScreen,
          commissionScreen.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
  }

@Override
  public void onResponse(Call<ReportsModel> call, Response<ReportsModel> response) {
    commissionScreen.progressDialog.dismiss();
    commissionScreen.getCommissionButton.setClickable(true);
    // A non-successful HTTP status or a null body falls through to the generic pleaseTryagain
    // toast.
    if (response.isSuccessful() && response.body() != null) {
      ArrayList<ReportItem> report = response.body().getReport();
      // An empty list means no commission in the chosen range. The message is shown as a toast and
      // written into commissionView, and then commissionView is hidden.
      if (report.size() == 0) {
        Toast.makeText(commissionScreen,
            commissionScreen.getResources().getString(R.string.not_commission), Toast.LENGTH_LONG)
            .show();
        commissionScreen.commissionView
            .setText(commissionScreen.getResources().getString(R.string.not_commission));
        commissionScreen.commissionView.setVisibility(View.GONE);
      } else {
        // showCommissionTotal receives the whole list, and then the dialog helper scrolls the
        // screen's scrollView to its end.
        commissionScreen.showCommissionTotal(report);
        commissionScreen.progressDialog.scrollToBottom(commissionScreen.scrollView);
        commissionScreen.progressDialog.dismiss();
      }
    } else {
      Toast.makeText(commissionScreen,
          commissionScreen.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG)
          .show();
    }
  }
}
