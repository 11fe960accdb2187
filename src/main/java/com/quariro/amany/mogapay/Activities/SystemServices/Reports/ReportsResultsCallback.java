package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.List;

import app.adapter.ReturnedReportsAdapter;
import app.api.model.returned.ReportsItem;
import app.api.model.returned.ReturnedReportsResponse;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Handles the response of a search for returned reports service call*/
class ReportsResultsCallback implements Callback<ReturnedReportsResponse> {
/** Displays the activity*/
    final ReturnedReportsResults activity;
 /**
 * Constructor for the ReportsResultsCallback class.
 * @param act the ReturnedReportsResults object.
 */  
    ReportsResultsCallback(ReturnedReportsResults act){
        activity = act;
    }


/**
    * Handles the service call failures
    */
    @Override
    public void onFailure(Call<ReturnedReportsResponse> call, Throwable t) {
        // Dismissed before the failure type is checked, so the dialog closes on every failure
        // path.
        activity.loadingDialog.dismiss();
        // A timeout gets the connection message. Any other throwable falls through to one of the
        // two remaining toasts.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }

    }

/**
    * Handles the service call response.
    * Defines an object of the {@link ReturnedReportsAdapter} and gives it a list
    * containing the searched reports.
    * the method contains a layout manager to handle the properties of the Reports recycler View
    * and binds the view with the reports adapter.
    */
    @Override
    public void onResponse(Call<ReturnedReportsResponse> call, Response<ReturnedReportsResponse> response) {
        // Dismissed before the response is inspected, so the dialog closes whatever the outcome.
        activity.loadingDialog.dismiss();
        if (response.isSuccessful() && (response.body() != null)) {
            // An empty list only shows a toast. The list view keeps whatever adapter it had
            // before.
            List<ReportsItem> returnedReports = response.body().getReports();
            if (returnedReports.size() == 0) {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_report), Toast.LENGTH_LONG).show();
            }
            else {
                //define the adapter
                activity.returnedReportsAdapter = new ReturnedReportsAdapter(returnedReports);
                //define the layout manager
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                // Every non-empty result sets a new layout manager and adapter, replacing whatever
                // the list showed.
                activity.returnedReportsList.setLayoutManager(layoutManager);
                activity.returnedReportsList.setItemAnimator(new DefaultItemAnimator());
                //bind the view
                activity.returnedReportsList.setAdapter(activity.returnedReportsAdapter);

            }

        } else {
            // Reached for a non-2xx response or a missing body.
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
