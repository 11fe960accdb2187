package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

class EtisalatItemClickListener implements DialogInterface.OnClickListener {

    final ChargeEtisalatMard activity;

    EtisalatItemClickListener(ChargeEtisalatMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog position indexes contactNumbers directly; spaces are stripped, e.g. "010 123"
        // becomes "010123".
        String number = activity.contactNumbers[which].replace(" ", "");   // Get selected contact number without spaces
        activity.phoneInput.setText(number);        // Show number in phone number edit text
    }
}
