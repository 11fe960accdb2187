/*
 * Writes the picked date into the fragment's birth date field as day/month/year and clears the
 * hint.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener owner;
    final int day;
    final int month;
    final int year;

    DateSetListener(DatePickerClickListener owner, int day, int month, int year) {
        this.owner = owner;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {

        // selectedMonth counts from 0, so index 2 is shown as 3; the numbers are not zero-padded.
        owner.owner.birthDateInput.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);
        // An empty hint is what SubmitClickListener checks to know a date was picked.
        owner.owner.birthDateInput.setHint("");
    }
}
