package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.util.Log;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.credit.report.reprint.ReprintReport;
import app.model.credit.report.reprint.ReprintResponse;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response of the request for a single {@link ReprintReport}.
 */
class ResultsCallback implements Callback<ReprintResponse> {
    final ProcessesReportsResults results;
    final String notes;
    final int    mode;


  /**
  * Constructor for the ResultsCallback class.
  * @param activity the ProcessesReportsResults object.
  * @param notes the operation's notes, which setFields reads.
  * @param mode 0 prints the report, any other value shows its details.*/
    ResultsCallback(ProcessesReportsResults activity, String notes, int mode) {
        results = activity;
        this.notes = notes;
        this.mode = mode;
    }


  /** Handles failures for the service.
    * @param call the Call object.
    * @param t the throwable object.*/
    @Override
    public void onFailure(Call<ReprintResponse> call, Throwable t) {
        // Dismissed before the failure type is checked, so the loading dialog closes on every kind
        // of failure.
        results.dialogHelper.dismiss();
        // A timeout gets the connection message. Any other throwable falls through to one of the
        // two remaining toasts.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(results, results.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(results, results.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(results, results.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }

    }


  /** Handles the response of the service call.
    * @param call the Call object.
    * @param response the Response object.*/
    @Override
    public void onResponse(Call<ReprintResponse> call, Response<ReprintResponse> response) {
        // Dismissed before the response is inspected, so the dialog closes whatever the outcome.
        results.dialogHelper.dismiss();
        if ((response.isSuccessful()) && (response.body() != null)) {
            Log.e("** re", response.body().toString());
            String status = response.body().getResponse();
            // Only the exact, case-sensitive text "Success" goes on. Any other status text is
            // shown to the user as it is.
            if (status.equals("Success")) {
                ReprintReport report = response.body().getReport();
                // The report is applied before the mode is checked, so both the print path and the
                // details path follow it.
                results.setFields(report, notes);
                // Mode 0 prints. Every other value, negatives included, shows the details dialog.
                if (mode == 0)
                    results.printReport();
                else
                    results.showdetailsDialog();
            } else {
                Toast.makeText(results, status, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(results, results.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
