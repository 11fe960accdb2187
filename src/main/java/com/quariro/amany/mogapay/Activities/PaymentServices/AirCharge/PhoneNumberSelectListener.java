/*
 * Fills the phone field from a list dialog. The tapped index selects an entry of contactNumbers,
 * so that array must match the dialog's items. Spaces are then removed, so "010 123 4567" becomes
 * "0101234567".
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;

class PhoneNumberSelectListener implements DialogInterface.OnClickListener {
    PhoneNumberSelectListener(AirCharge paramAirCharge) {
       charge = paramAirCharge;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        String str = charge.contactNumbers[paramInt].replace(" ", "");
        charge.phoneInput.setText(str);
    }
   final AirCharge charge;
}
