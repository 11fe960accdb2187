package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** The listener for setting the user inputted from date value*/
class ReturnedReportsFromDateListener implements DatePickerDialog.OnDateSetListener {
  /***The click listener that opens the from date picker.*/
  final ReturnedReportsFromDateClick owner;
  /**
    * Constructor for the ReturnedReportsFromDateListener class.
    * @param click the ReturnedReportsFromDateClick object.
    */
    ReturnedReportsFromDateListener(ReturnedReportsFromDateClick click) {
        owner = click;
    }
  /**
    * Overrides the onDateSet() method. Sets the selected date in the appropriate
    * view and updates the {@link ReturnedReports#fromDate} Field.
    * @param view of type DatePicker, not used.
    * @param year the year value of the selected date.
    * @param monthOfYear the month value of the selected date.
    * @param dayOfMonth the day value of the selected date.*/
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // Picker months are zero-based, hence the +1. There is no zero padding: monthOfYear 2 and
        // day 5 give "3/5/" followed by the year, unlike the MM/dd/yyyy default.
        owner.activity.fromDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
        // The field and the view hold the same string.
        owner.activity.fromDateView.setText(owner.activity.fromDate);
    }


}
