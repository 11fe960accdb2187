/*
 * On click, builds a DatePickerDialog from the current calendar, stores it in the owning
 * DivorceFragment's datePicker field and shows it. The date the user picks is handled by
 * DivorceDateSetListener.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DateButtonListener implements View.OnClickListener {
    final DivorceFragment owner;

    DateButtonListener(DivorceFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is the same form DatePickerDialog
        // expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens on today's date. DivorceDateSetListener takes month, day, year, in that
        // order.
        owner.datePicker = new DatePickerDialog(owner.getActivity(),
                new DivorceDateSetListener(this, month, day, year), year, month, day);
        owner.datePicker.show();
    }
}
