/*
 * When a BeinSportPay dialog is cancelled, dismisses pay.loadingDialog so the progress dialog does
 * not remain on screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.content.DialogInterface;

class PaymentCancelListener implements DialogInterface.OnCancelListener
{
    final BeinSportPay pay;

    PaymentCancelListener(BeinSportPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        pay.loadingDialog.dismiss();

    }
}
