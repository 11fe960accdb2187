/*
 * Opens a date picker that starts on today's date for the second date of the insurance inquiry.
 * SecondDateSetListener writes the chosen date into parameter4Input.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class SecondDatePickerListener implements View.OnClickListener {
    final InquiryInsurances activity;
    SecondDatePickerListener(InquiryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // This shares the activity's datePicker field with the first picker, so the field holds
        // whichever dialog was opened last.
        this.activity.datePicker = new DatePickerDialog(this.activity,
            new SecondDateSetListener(this), mYear, mMonth, mDay);
        this.activity.datePicker.show();
    }
}
