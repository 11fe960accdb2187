/*
 * Dialog button listener that opens the Result screen from AirChargeTotal in a new, cleared task.
 * It passes keyR "50", as PrintStatusHandler does after the printer disconnects.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.DialogInterface;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Result;

class ResultOpener implements DialogInterface.OnClickListener {
    final AirChargeTotal total;

    ResultOpener(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(total, Result.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("keyR", "50");
        total.startActivity(intent);
    }
}
