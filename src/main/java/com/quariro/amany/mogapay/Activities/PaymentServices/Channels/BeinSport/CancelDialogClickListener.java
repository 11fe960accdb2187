/*
 * Dialog button handler for BeinSportPay that cancels the clicked dialog, then has the screen's
 * loadingDialog show its error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener
{
    final BeinSportPay pay;

    CancelDialogClickListener(BeinSportPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {

        dialogInterface.cancel();
        pay.loadingDialog.showErrorDialog(pay);
    }
}
