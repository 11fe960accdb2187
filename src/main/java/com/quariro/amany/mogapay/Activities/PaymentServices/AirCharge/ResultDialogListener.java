/*
 * Opens Result when the dialog is clicked, whichever button it was, with typeR set to chargeType
 * and keyR set to the String "1". NEW_TASK with CLEAR_TASK empties the task first, so back from
 * Result cannot return to AirCharge.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Result;

class ResultDialogListener implements DialogInterface.OnClickListener {
    ResultDialogListener(AirCharge paramAirCharge) {
        charge = paramAirCharge;
    }
    final AirCharge charge;

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Intent intent = new Intent(this.charge, Result.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("typeR", this.charge.chargeType);
        intent.putExtra("keyR", "1");
        this.charge.startActivity(intent);
    }

}
