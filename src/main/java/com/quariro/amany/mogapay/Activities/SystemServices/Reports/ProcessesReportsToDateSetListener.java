/*
 * Puts the to date chosen in a date picker into the reports screen held by toPicker, as
 * month/day/year text, and mirrors it in that screen's toDateView.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ProcessesReportsToDateSetListener implements DatePickerDialog.OnDateSetListener {
  final ReportsDateClickListener toPicker;

  ProcessesReportsToDateSetListener(ReportsDateClickListener toPicker) {
    this.toPicker = toPicker;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear starts at zero, so one is added before formatting.
    toPicker.reports.toDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
    toPicker.reports.toDateView.setText(toPicker.reports.toDate);
  }
}
