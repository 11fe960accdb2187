package app.payment.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Opens a date picker on today's date for the date of death, and writes the picked date into that
 * field as month/day/year.
 */
class MechanicalDeathDatePickerClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    final MechanicalDeathFragment owner;

    MechanicalDeathDatePickerClickListener(MechanicalDeathFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        owner.datePicker = new DatePickerDialog(owner.getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        owner.datePicker.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        owner.dateOfDeathInput.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
        owner.dateOfDeathInput.setHint("");
    }
}
