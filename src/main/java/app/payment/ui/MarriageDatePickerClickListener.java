/*
 * Opens a date picker starting at today when clicked and keeps the dialog in the fragment's
 * datePicker field; MarriageDateSetListener writes the chosen date back into the marriage date
 * input.
 */
package app.payment.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class MarriageDatePickerClickListener implements View.OnClickListener {

    final MarriageFragment outer;

    MarriageDatePickerClickListener(MarriageFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Zero-based, as the dialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        outer.datePicker = new DatePickerDialog(outer.getActivity(),
                new MarriageDateSetListener(this, month, day, year),
                year, month, day);
        outer.datePicker.show();
    }
}
