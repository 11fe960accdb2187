/*
 * Receives the date picked in a DatePickerDialog and writes it into the date field of the screen
 * reached through owner.owner, replacing that field's hint.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DivorceDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DateButtonListener owner;
    final int month;
    final int day;
    final int year;

    DivorceDateSetListener(DateButtonListener owner, int month, int day, int year) {
        this.owner = owner;
        this.month = month;
        this.day = day;
        this.year = year;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        // DatePicker months are zero-based, hence the +1: month 2 is shown as 3, in month/day/year
        // order.
        owner.owner.dateField.setText((selectedMonth + 1) + "/" + selectedDay + "/" + selectedYear);
        // The hint stays empty from now on, so if the field is cleared later it shows no
        // placeholder.
        owner.owner.dateField.setHint("");
    }
}
