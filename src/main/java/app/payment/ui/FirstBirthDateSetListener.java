package app.payment.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes a slash-separated date into the screen's dateInput and clears the hint, using the values
 * selected in the date picker.
 */
class FirstBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerOpener f;
   final int year2,month2,day2;
    FirstBirthDateSetListener(DatePickerOpener frg, int year2, int month2, int day2){
        this.f=frg;
        this.year2=year2;
        this.month2=month2;
        this.day2=day2;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        f.screen.date_in_firstBirth.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
        f.screen.date_in_firstBirth.setHint("");
    }
}
