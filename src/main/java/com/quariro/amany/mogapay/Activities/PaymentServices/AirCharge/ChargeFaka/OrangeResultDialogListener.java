/*
 * Dialog button handler that opens Result in a new task, passing the activity's serviceType under
 * both typeR and keyR. NEW_TASK with CLEAR_TASK means Back cannot return to the charge screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.content.DialogInterface;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Result;

class OrangeResultDialogListener implements DialogInterface.OnClickListener {
    final OrangAhsanNas activity;

    OrangeResultDialogListener(OrangAhsanNas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Result.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("typeR", activity.serviceType);
        intent.putExtra("keyR", activity.serviceType);
        activity.startActivity(intent);
    }
}
