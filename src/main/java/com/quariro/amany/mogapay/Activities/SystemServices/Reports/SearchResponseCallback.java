/*
 * Handles the result of the single-day report search for the Search screen. Both callbacks dismiss
 * the screen's loadingDialog first. On failure, the exception type picks the toast. On a
 * successful body with status Success, an empty list gives a no-report toast. A non-empty list is
 * bound to reportsView through a new SearchReportsAdapter, and the results card and search button
 * are then hidden. Any other status text is shown directly as a toast.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SearchReportsAdapter;
import app.api.model.search.ReportItem;
import app.api.model.search.SearchModel;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchResponseCallback implements Callback<SearchModel> {
  final Search searchScreen;

  SearchResponseCallback(Search search) {
    this.searchScreen = search;
  }

  @Override
  public void onFailure(Call<SearchModel> call, Throwable t) {
    searchScreen.loadingDialog.dismiss();
    // SocketTimeoutException maps to notConnect, a volley ServerError to err_try, and anything
    // else to try_again.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(searchScreen, searchScreen.getResources().getString(R.string.notConnect),
          Toast.LENGTH_LONG).show();
    } else if (t instanceof com.android.volley.ServerError) {
      Toast.makeText(searchScreen, searchScreen.getResources().getString(R.string.err_try),
          Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(searchScreen, searchScreen.getResources().getString(R.string.try_again),
          Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
    searchScreen.loadingDialog.dismiss();
    if (response.isSuccessful() && response.body() != null) {
      String responseStatus = response.body().getResponse();
      // The match is exact and case-sensitive, and a null status would make equals throw.
      if (responseStatus.equals("Success")) {
        List<ReportItem> allReport = response.body().getReport();
        if (allReport.size() == 0) {
          searchScreen.loadingDialog.dismiss();
          Toast.makeText(searchScreen, searchScreen.getResources().getString(R.string.no_reprt_day),
              Toast.LENGTH_SHORT).show();
        } else {
          //show results
          searchScreen.reportsAdapter = new SearchReportsAdapter(searchScreen, allReport);
          // A vertical, non-reversed linear layout lists the items top to bottom, and the adapter
          // is also kept on the screen as reportsAdapter.
          LinearLayoutManager layoutManager =
              new LinearLayoutManager(searchScreen, LinearLayoutManager.VERTICAL, false);
          searchScreen.reportsView.setLayoutManager(layoutManager);
          searchScreen.reportsView.setItemAnimator(new DefaultItemAnimator());
          searchScreen.reportsView.setAdapter(searchScreen.reportsAdapter);
          // After these visibility changes, the list takes the place of the input card and the
          // search button.
          searchScreen.reportsView.setVisibility(View.VISIBLE);
          searchScreen.resultsCard.setVisibility(View.GONE);
          searchScreen.searchButton.setVisibility(View.GONE);
        }
      } else {
        // The raw status string becomes the toast text.
        Toast.makeText(searchScreen, responseStatus, Toast.LENGTH_SHORT).show();
      }
    } else {
      // A non-successful HTTP status or a null body gives pleaseTryagain.
      Toast.makeText(searchScreen, searchScreen.getResources().getString(R.string.pleaseTryagain),
          Toast.LENGTH_SHORT).show();
    }
  }
}
