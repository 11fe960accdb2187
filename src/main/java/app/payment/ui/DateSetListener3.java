package app.payment.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes a slash-separated date into the screen's dateInput and clears the hint, using the values
 * passed to the constructor.
 */
class DateSetListener3 implements DatePickerDialog.OnDateSetListener {
    final DatePickerOpener f;
   final int year2,month2,day2;
    DateSetListener3(DatePickerOpener frg, int year2, int month2, int day2){
        this.f=frg;
        this.year2=year2;
        this.month2=month2;
        this.day2=day2;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        year = year2 + 1;
        f.screen.date_in_firstBirth.setText(year + "/" + month2 + "/" + day2);
        f.screen.date_in_firstBirth.setHint("");
    }
}
