/*
 * Writes the date chosen in the to-date dialog into the daily credit screen's toDate as
 * month/day/year and shows the same text in toDateView.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DailyCreditToDateSetListener implements DatePickerDialog.OnDateSetListener {
  final DailyCreditToPickerListener toPicker;

  DailyCreditToDateSetListener(DailyCreditToPickerListener toPicker) {
    this.toPicker = toPicker;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // The zero-based monthOfYear is shifted by one to give calendar months, with no padding.
    toPicker.creditScreen.toDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
    toPicker.creditScreen.toDateView.setText(toPicker.creditScreen.toDate);
  }
}
