package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

/** The click listener of the search (hit submit) button*/
class ReturnedReportsSearchListener implements View.OnClickListener {
  /** Displays the activity */
    final ReturnedReports activity;
/**
    * Constructor for the ReturnedReportsSearchListener class.
    * @param act the ReturnedReports object.
    */
    ReturnedReportsSearchListener(ReturnedReports act){
        activity = act;
    }

/**
    * Overrides the onClick() method. First checks for Network Availability.
    * If network available, the method passes the to and from date values to
    * the results page (ReturnedReportsResults activity)
    * and starts the activity.
    * Otherwise , a toast message is displayed that network is not available.
    */
    @Override
    public void onClick(View v) {
        // The results page is started only when a network is available. Otherwise only a toast is
        // shown.
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            Intent results = new Intent(activity, ReturnedReportsResults.class);
            // These extra keys must match the ones ReturnedReportsResults reads. No check is made
            // here that fromDate comes before toDate.
            results.putExtra("dateto_new", activity.toDate);
            results.putExtra("datefrom_new", activity.fromDate);
            activity.startActivity(results);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
        }
    }
}
