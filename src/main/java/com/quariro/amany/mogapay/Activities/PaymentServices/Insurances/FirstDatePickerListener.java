/*
 * Opens a date picker that starts on today's date for the first date of the insurance inquiry.
 * FirstDateSetListener writes the chosen date into parameter3Input.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class FirstDatePickerListener implements View.OnClickListener {
    final InquiryInsurances activity;
    FirstDatePickerListener(InquiryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so no
        // adjustment is needed here.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // The dialog is kept in the activity's shared datePicker field, so opening the second
        // picker replaces this reference.
        this.activity.datePicker = new DatePickerDialog(this.activity,
            new FirstDateSetListener(this), mYear, mMonth, mDay);
        this.activity.datePicker.show();
    }
}
