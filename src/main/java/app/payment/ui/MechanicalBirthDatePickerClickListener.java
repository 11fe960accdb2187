/*
 * On click, opens a date picker preset to today and stores it in the fragment's datePickerDialog,
 * replacing any earlier one.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class MechanicalBirthDatePickerClickListener implements View.OnClickListener {
    final MechanicalBirthFragment fragment;

    MechanicalBirthDatePickerClickListener(MechanicalBirthFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // Calendar.MONTH is zero-based, the form DatePickerDialog expects, so no adjustment is
        // made; today's values also go to DatePickedListener.
        Calendar mCalendar = Calendar.getInstance();
        final int fullYear = mCalendar.get(Calendar.YEAR);
        final int fullMonth = mCalendar.get(Calendar.MONTH);
        final int fullDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        this.fragment.datePickerDialog = new DatePickerDialog(this.fragment.getActivity(),
                new DatePickedListener(this, fullMonth, fullDay, fullYear),
                fullYear, fullMonth, fullDay);
        this.fragment.datePickerDialog.show();
    }
}
