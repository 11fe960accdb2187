package app.payment.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerClickListener3 implements View.OnClickListener {

    final MarriageFragment outer;

    DatePickerClickListener3(MarriageFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        outer.datePicker = new DatePickerDialog(outer.getActivity(),
                new DateSetListener4(this, month, day, year),
                year, month, day);
        outer.datePicker.show();
    }
}
