/*
 * Opens a holo-light date picker preset to the current date when the from-date control is tapped.
 * DailyCreditFromDateSetListener receives the choice and reaches the screen through this
 * listener's creditScreen field.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DailyCreditFromPickerListener implements View.OnClickListener {
  final DailyCredit creditScreen;

  DailyCreditFromPickerListener(DailyCredit creditScreen) {
    this.creditScreen = creditScreen;
  }

  @Override
  public void onClick(View v) {
    // Calendar.MONTH is zero-based like the dialog's month argument, so it is passed on unchanged.
    Calendar mcurrentDate = Calendar.getInstance();
    int year = mcurrentDate.get(Calendar.YEAR);
    int month = mcurrentDate.get(Calendar.MONTH);
    int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog mDatePicker = new DatePickerDialog(creditScreen, DatePickerDialog.THEME_HOLO_LIGHT, new DailyCreditFromDateSetListener(DailyCreditFromPickerListener.this), year, month, day);
    mDatePicker.show();
  }
}
