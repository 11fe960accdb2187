package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/***The click listener that opens the to date picker.*/
class ReturnedReportsToDateClick implements View.OnClickListener {
  /** Displays the activity */
    final ReturnedReports activity;

/**
    * Constructor for the ReturnedReportsToDateClick class.
    * @param act the ReturnedReports object.
  */
    ReturnedReportsToDateClick(ReturnedReports act){
        activity = act;
    }

/**
    * Overrides the onClick() method. Gets the current date and open a date picker
    * to select a date.
    */
    @Override
    public void onClick(View v) {
        // The picker opens on today's date each time, not on the toDate chosen earlier.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so no adjustment
        // is needed.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                AlertDialog.THEME_HOLO_LIGHT, new ReturnedReportsToDateListener(this), year, month, day);

        datePickerDialog.show();
    }
}
