/*
 * Writes the date chosen in a picker dialog into the fragment's birth date input as month/day/year
 * text.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    final MechanicalBirthDatePickerClickListener outer;
    final int month;
    final int day;
    final int year;

    DatePickedListener(MechanicalBirthDatePickerClickListener outer, int month, int day, int year) {
        this.outer = outer;
        this.month = month;
        this.day = day;
        this.year = year;
    }
    /**
     * The picker's values are used, not the stored fields; for example monthOfYear 11 and
     * dayOfMonth 3 give text starting 12/3/ and then the year, with no zero padding.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // month is zero-based in the picker
        this.outer.fragment.birthDateInput.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
        this.outer.fragment.birthDateInput.setHint("");
    }
}
