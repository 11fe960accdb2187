package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

/** The click listener of the search (hit submit) button*/
class SearchSubmitListener implements View.OnClickListener {
/** Displays the activity*/
    final Search activity;
 /**
 * Constructor for the SearchSubmitListener class.
 * @param act the Search object.
 */
    SearchSubmitListener(Search act){
        activity = act;
    }

 /**
   * Overrides the onClick() method. First checks for Network Availability.
   * If network available, the method checks if the the search input is
   * not empty , it makes the view containing the search result gone and
   * shows up a progress dialog.
   * It finally calls the search service through the method
   * {@link Search#fetchReports()}.
   * Otherwise , a toast message is displayed that network is not available.
   */
    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // Read only when a network is available. The raw text is used, so whitespace-only
            // input counts as not empty and goes through.
            activity.searchDay = activity.dayInput.getText().toString();
            if (activity.searchDay.isEmpty()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                // Earlier results are hidden before the new search starts.
                activity.reportsView.setVisibility(View.GONE);
                // A new DialogHelper is created for each search, and callbacks dismiss whichever
                // one this field holds.
                activity. loadingDialog = new DialogHelper(activity);
                activity.loadingDialog.showProgress(false);
                // Called after the dialog exists, so the response handler has a dialog to dismiss.
                activity.fetchReports();
            }

        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
