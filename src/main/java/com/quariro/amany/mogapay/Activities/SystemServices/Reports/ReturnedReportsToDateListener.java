package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** The listener for setting the user inputted to date value*/
class ReturnedReportsToDateListener implements DatePickerDialog.OnDateSetListener {
  /***The click listener that opens the to date picker.*/
  final ReturnedReportsToDateClick owner;
  /**
    * Constructor for the ReturnedReportsToDateListener class.
    * @param click the ReturnedReportsToDateClick object.
    */
    ReturnedReportsToDateListener(ReturnedReportsToDateClick click){
        owner = click;
    }

  /**
    * Overrides the onDateSet() method. Sets the selected date in the appropriate
    * view and updates the {@link ReturnedReports#toDate} Field.
    * @param view of type DatePicker, not used.
    * @param year the year value of the selected date.
    * @param monthOfYear the month value of the selected date.
    * @param dayOfMonth the day value of the selected date.*/
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // Picker months are zero-based, hence the +1. There is no zero padding: monthOfYear 10 and
        // day 1 give "11/1/" followed by the year.
        owner.activity.toDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        // The field and the view hold the same string.
        owner.activity.toDateView.setText(owner.activity.toDate);
    }
}
