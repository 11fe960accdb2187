/*
 * Shows a holo-light date picker opened at today's date when the to-date control is clicked.
 * DailyCreditToDateSetListener receives the choice and reaches the screen through this listener's
 * creditScreen.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DailyCreditToPickerListener implements View.OnClickListener {
  final DailyCredit creditScreen;

  DailyCreditToPickerListener(DailyCredit creditScreen) {
    this.creditScreen = creditScreen;
  }

  @Override
  public void onClick(View v) {
    // The year, month and day come from the device clock in the default time zone, and month stays
    // zero-based as the dialog expects.
    Calendar mcurrentDate = Calendar.getInstance();
    int year = mcurrentDate.get(Calendar.YEAR);
    int month = mcurrentDate.get(Calendar.MONTH);
    int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog mDatePicker =
        new DatePickerDialog(creditScreen, DatePickerDialog.THEME_HOLO_LIGHT,
            new DailyCreditToDateSetListener(DailyCreditToPickerListener.this), year, month, day);
    mDatePicker.show();
  }
}
