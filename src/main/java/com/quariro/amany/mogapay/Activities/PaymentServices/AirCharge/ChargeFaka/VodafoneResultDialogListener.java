/*
 * Dialog button handler that opens Result in a new task with the fixed string "278" under both
 * typeR and keyR. NEW_TASK with CLEAR_TASK means Back cannot return to the charge screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Result;

class VodafoneResultDialogListener implements DialogInterface.OnClickListener {
    final ChargeVodafoneMard activity;

    VodafoneResultDialogListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Result.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("typeR", "278");
        intent.putExtra("keyR", "278");
        activity.startActivity(intent);
    }
}
