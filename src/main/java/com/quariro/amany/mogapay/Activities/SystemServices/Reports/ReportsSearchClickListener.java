/*
 * Search button handler. When the network check passes, it opens ProcessesReportsResults with the
 * to-date, from-date and centre ID taken from the reports screen; otherwise it shows a short
 * notConnect toast.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class ReportsSearchClickListener implements View.OnClickListener {
    final ProcessesReports reports;

    ReportsSearchClickListener(ProcessesReports reports) {
        this.reports = reports;
    }

    public void onClick(View view) {
        if(NetworkChecker.getInstance(reports.getApplicationContext()).isNetworkAvailable()) {
        Intent data = new Intent(reports, ProcessesReportsResults.class);
        // The receiving activity looks these values up by key, so the names dateto_new,
        // datefrom_new and centerID must match the ones it uses.
        data.putExtra("dateto_new", reports.toDate);
        data.putExtra("datefrom_new", reports.fromDate);
        data.putExtra("centerID", reports.centerID);
        reports.startActivity(data);
    }
    else {
        Toast.makeText(reports, reports.getResources().getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
    }
    }
}
