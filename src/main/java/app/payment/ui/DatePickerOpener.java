/*
 * Click listener that opens a DatePickerDialog set to today's date, with FirstBirthDateSetListener
 * receiving the chosen date.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens date picker on click
 */
class DatePickerOpener implements View.OnClickListener {
    final FirstBirthFragment screen;

    DatePickerOpener(FirstBirthFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so January is 0
        // and is passed unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The date listener takes month, day, year, while the dialog takes year, month, day.
        screen.datePicker = new DatePickerDialog(screen.getActivity(), new FirstBirthDateSetListener(this, month, day, year), year, month, day);
        screen.datePicker.show();
    }
}
