/*
 * Opens the Result screen as the root of a new task once the Khales payment result dialog is
 * acknowledged, passing the activity's service id along.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Result;

class KhalesPaymentResultClickListener implements DialogInterface.OnClickListener {

    final KhalesServicePayment activity;

    KhalesPaymentResultClickListener(KhalesServicePayment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, Result.class);
        // Clearing the task removes the payment screens from the back stack, so Back from Result
        // cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("keyR", activity.serviceId);
        activity.startActivity(intent);
    }
}
