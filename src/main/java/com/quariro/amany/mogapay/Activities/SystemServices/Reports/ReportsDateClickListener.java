/*
 * Click handler that opens a holo-light DatePickerDialog set to today's date. A
 * ProcessesReportsToDateSetListener built around this listener receives the chosen date.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class ReportsDateClickListener implements View.OnClickListener {
    final ProcessesReports reports;

    ReportsDateClickListener(ProcessesReports reports) {
        this.reports = reports;
    }

    public void onClick(View v) {
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, which is the form DatePickerDialog expects, so mon is
        // passed unchanged; for example, March gives 2.
        int mon = cal.get(Calendar.MONTH);
        int d = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(reports,  AlertDialog.THEME_HOLO_LIGHT, new ProcessesReportsToDateSetListener(this), y, mon, d);
        dialog.show();
    }
}
