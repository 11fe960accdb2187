/*
 * Applies the result of the daily credit report request to the daily credit screen. Both callbacks
 * dismiss the screen's progressDialog and make resultLayout clickable again, which undoes what
 * DailyCreditSearchListener set before calling loadDailyReport. A failure picks a toast by
 * exception type. A successful body with status Done fills the six figure views and switches to
 * the daily layout, and any other status shows the server's own message.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.view.View;
import android.widget.Toast;

import app.model.credit.daily.DailyCreditReport;
import app.model.credit.daily.DailyCreditResponse;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DailyCreditResponseCallback implements Callback<DailyCreditResponse> {
  final DailyCredit creditScreen;

  DailyCreditResponseCallback(DailyCredit creditScreen) {
    this.creditScreen = creditScreen;
  }

  @Override
  public void onFailure(Call<DailyCreditResponse> call, Throwable t) {
    creditScreen.progressDialog.dismiss();
    creditScreen.resultLayout.setClickable(true);
    // Timeouts show notConnect, a volley ServerError shows err_try, and all other throwables show
    // try_again.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(creditScreen, creditScreen.getResources().getString(R.string.notConnect),
          Toast.LENGTH_LONG).show();
    } else if (t instanceof com.android.volley.ServerError) {
      Toast.makeText(creditScreen, creditScreen.getResources().getString(R.string.err_try),
          Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(creditScreen, creditScreen.getResources().getString(R.string.try_again),
          Toast.LENGTH_LONG).show();
    }
  }

@Override
  public void onResponse(Call<DailyCreditResponse> call, Response<DailyCreditResponse> response) {
    creditScreen.progressDialog.dismiss();
    creditScreen.resultLayout.setClickable(true);
    if (response.isSuccessful() && response.body() != null) {
      String responseStatus = response.body().getResponse();
      String message = response.body().getMessage();
      // The comparison is exact and case-sensitive, and getResponse must be non-null or equals
      // throws.
      if (responseStatus.equals("Done")) {
        DailyCreditReport report = response.body().getReport();
        // Each figure goes through String.valueOf, so each view shows the value's default text
        // form with no number formatting.
        String dailyConsumers = String.valueOf(report.getConsumer());
        String dailyRedux = String.valueOf(report.getTheRedux());
        String dailyBalance = String.valueOf(report.getAddedBalance());
        String dailyPulledBalance = String.valueOf(report.getTransferFrom());
        String transferBack = String.valueOf(report.getTransferTo());
        String profit = String.valueOf(report.getProfitReturn());
        creditScreen.consumerView.setText(dailyConsumers);
        creditScreen.balanceView.setText(dailyBalance);
        creditScreen.convertView.setText(dailyPulledBalance);
        creditScreen.retrieveView.setText(dailyRedux);
        creditScreen.profitView.setText(profit);
        creditScreen.transformerView.setText(transferBack);
        // Hiding dailyContainer and periodLayout while showing dailyLayout leaves only the daily
        // figures on screen.
        creditScreen.dailyContainer.setVisibility(View.GONE);
        creditScreen.dailyLayout.setVisibility(View.VISIBLE);
        creditScreen.periodLayout.setVisibility(View.GONE);
      } else {
        // The server's message is shown unchanged, and progressBar is hidden only on this path.
        Toast.makeText(creditScreen, message, Toast.LENGTH_LONG).show();
        creditScreen.progressBar.setVisibility(View.GONE);
      }
    } else {
      // A non-successful HTTP status or a null body gives pleaseTryagain.
      Toast.makeText(creditScreen, creditScreen.getResources().getString(R.string.pleaseTryagain),
          Toast.LENGTH_LONG).show();
    }
  }
}
