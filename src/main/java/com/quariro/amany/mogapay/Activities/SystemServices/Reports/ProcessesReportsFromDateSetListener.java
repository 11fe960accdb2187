/*
 * Records the from date picked for the processes reports screen as unpadded month/day/year text
 * and displays it in the screen's fromDateView.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ProcessesReportsFromDateSetListener implements DatePickerDialog.OnDateSetListener {
  final ProcessesReportsFromPickerListener fromPicker;

  ProcessesReportsFromDateSetListener(ProcessesReportsFromPickerListener fromPicker) {
    this.fromPicker = fromPicker;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // One is added because the picker reports months starting at zero.
    fromPicker.reportsScreen.fromDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
    fromPicker.reportsScreen.fromDateView.setText(fromPicker.reportsScreen.fromDate);
  }
}
