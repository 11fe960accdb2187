/*
 * Fills phoneEditText with the number at index i of contactNumbers after removing every space, so
 * "12 34 56" becomes "123456".
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;

class OrangItemPickListener implements DialogInterface.OnClickListener {

    final OrangAhsanNas owner;

    OrangItemPickListener(OrangAhsanNas orangAhsanNas){
        owner = orangAhsanNas;
    }

    public void onClick(DialogInterface dialogInterface, int i) {

        String str=owner.contactNumbers[i].replace(" ","");
        owner.phoneEditText.setText(str );
    }
}
