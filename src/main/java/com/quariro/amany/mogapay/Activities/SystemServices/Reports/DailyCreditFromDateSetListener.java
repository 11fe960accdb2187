/*
 * Stores the date picked in the from-date dialog on the daily credit screen as month/day/year text
 * and shows it in the screen's fromDateView.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DailyCreditFromDateSetListener implements DatePickerDialog.OnDateSetListener {
  final DailyCreditFromPickerListener fromPicker;

  DailyCreditFromDateSetListener(DailyCreditFromPickerListener fromPicker) {
    this.fromPicker = fromPicker;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear arrives zero-based, so it is shifted by one, and no value is padded.
    fromPicker.creditScreen.fromDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
    fromPicker.creditScreen.fromDateView.setText(fromPicker.creditScreen.fromDate);
  }
}
