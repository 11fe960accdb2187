/*
 * Opens the Result screen when the dialog button it is set on is pressed, passing the deposit's
 * serviceId under keyR.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Result;

class DepositResultClickListener implements DialogInterface.OnClickListener{

    final DepositVodafoneCashPayment payment;

    DepositResultClickListener(DepositVodafoneCashPayment payment){
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(payment, Result.class);
        // Combined with NEW_TASK, CLEAR_TASK makes Result the root of a fresh task, so back does
        // not return to the deposit form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("keyR", payment.serviceId);
        payment.startActivity(intent);
    }
}
