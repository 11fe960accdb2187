/*
 * Formats the date picked in the second dialog as year/month/day and writes it to parameter4Input,
 * reaching the activity through the owning picker listener.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class SecondDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SecondDatePickerListener owner;

    SecondDateSetListener(SecondDatePickerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at zero, so index 11 becomes month 12.
        monthOfYear = monthOfYear + 1;

        String m = "";
        // Only the month is zero-padded: index 8 with day 7 gives ".../09/7", while the day stays
        // unpadded.
        if (monthOfYear < 10){
            m += "0" + monthOfYear;
        }else {
            m += monthOfYear;
        }

        this.owner.activity.parameter4Input.setText(year + "/" + m + "/" + dayOfMonth);
    }
}
