/*
 * Opens a date picker preset to today and keeps it in the fragment's datePicker field;
 * DateSetListener writes the chosen date.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final ExternalDocFragment owner;

    DatePickerClickListener(ExternalDocFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, the same base DatePickerDialog expects.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        owner.datePicker = new DatePickerDialog(owner.getActivity(), new DateSetListener(this, day, month, year), year, month, day);
        owner.datePicker.show();
    }
}
