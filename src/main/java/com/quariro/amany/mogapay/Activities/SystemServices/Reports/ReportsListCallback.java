/*
 * Retrofit callback for the reports request made from ProcessesReportsResults. Both paths first
 * dismiss the progress dialog. A failure is mapped to one of three toasts by its exception type. A
 * successful reply either shows a no-reports toast or builds a ReportsAdapter and attaches it to
 * the activity's RecyclerView.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportsAdapter;
import app.model.credit.report.ReportItem;
import app.model.credit.report.ReportsModel;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportsListCallback implements Callback<ReportsModel> {
    final ProcessesReportsResults results;

    ReportsListCallback(ProcessesReportsResults results) {
        this.results = results;
    }

    public void onFailure(Call<ReportsModel> call, Throwable t) {
        results.dialogHelper.dismiss();
        // Timeouts get the notConnect message, a Volley ServerError gets err_try, and any other
        // throwable gets try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(results, results.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(results, results.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(results, results.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    public void onResponse(Call<ReportsModel> call, Response<ReportsModel> response) {
        results.dialogHelper.dismiss();
        // A non-2xx status or a null body both end in the pleaseTryagain toast.
        if (response.isSuccessful() && response.body() != null) {
            ArrayList<ReportItem> result = response.body().getReport();
            // With zero items, the list keeps whatever adapter it already had and only the
            // no_report toast is shown.
            if(result.size() == 0)
            {
                Toast.makeText(results, results.getResources().getString(R.string.no_report), Toast.LENGTH_LONG).show();

            }
            else {
                results.reportsAdapter = new ReportsAdapter(result, results);
                // The activity serves as both the adapter's context and its item listener.
                results.reportsAdapter.setListener(results);
                // The layout is vertical and not reversed. The layout manager, animator and
                // adapter are all set again on each non-empty successful response.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(results, RecyclerView.VERTICAL, false);
                results.reportRecyclerView.setLayoutManager(mLayoutManager);
                results.reportRecyclerView.setItemAnimator(new DefaultItemAnimator());
                results.reportRecyclerView.setAdapter(results.reportsAdapter);
            }
        } else {
            Toast.makeText(results, results.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
