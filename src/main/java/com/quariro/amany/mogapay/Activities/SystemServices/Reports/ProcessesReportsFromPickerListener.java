/*
 * Opens a holo-light date picker set to today when the processes reports from-date control is
 * clicked. ProcessesReportsFromDateSetListener receives the picked date and writes it to the
 * screen through this listener's reportsScreen.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class ProcessesReportsFromPickerListener implements View.OnClickListener {
  final ProcessesReports reportsScreen;

  ProcessesReportsFromPickerListener(ProcessesReports reportsScreen) {
    this.reportsScreen = reportsScreen;
  }

  @Override
  public void onClick(View v) {
    // Calendar.getInstance reads the current date in the default time zone, and the zero-based
    // month is passed to the dialog as is.
    Calendar mcurrentDate = Calendar.getInstance();
    int year = mcurrentDate.get(Calendar.YEAR);
    int month = mcurrentDate.get(Calendar.MONTH);
    int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog mDatePicker = new DatePickerDialog(reportsScreen,
        DatePickerDialog.THEME_HOLO_LIGHT, new ProcessesReportsFromDateSetListener(ProcessesReportsFromPickerListener.this), year, month, day);
    mDatePicker.show();
  }
}
