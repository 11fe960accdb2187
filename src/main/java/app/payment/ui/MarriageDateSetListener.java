/*
 * Writes the date picked for the marriage date into the marriage date field two levels out, as
 * month/day/year, and clears its hint.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class MarriageDateSetListener implements DatePickerDialog.OnDateSetListener {

    final MarriageDatePickerClickListener outer;
    final int month;
    final int day;
    final int year;

    MarriageDateSetListener(MarriageDatePickerClickListener outer, int month, int day, int year) {
        this.outer = outer;
        this.month = month;
        this.day = day;
        this.year = year;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The string is built left to right, so monthOfYear + 1 is added as numbers first: month
        // index 0 with day 5 gives 1/5/ followed by the year.
        outer.outer.marriageDateInput.setText(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);
        outer.outer.marriageDateInput.setHint("");
    }
}
