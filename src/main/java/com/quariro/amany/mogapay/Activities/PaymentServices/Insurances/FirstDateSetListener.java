/*
 * Formats the date picked in the first dialog as year/month/day and writes it to parameter3Input,
 * reaching the activity through the owning picker listener.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class FirstDateSetListener implements DatePickerDialog.OnDateSetListener {
    final FirstDatePickerListener owner;

    FirstDateSetListener(FirstDatePickerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at zero, so a picked index of 0 becomes month 1.
        month = month + 1;

        String m = "";
        // Only the month is zero-padded: month index 2 with day 5 gives ".../03/5".
        if (month < 10){
            m += "0" + month;
        }else {
            m += month;
        }

        this.owner.activity.parameter3Input.setText(year + "/" + m + "/" + dayOfMonth);
    }
}
