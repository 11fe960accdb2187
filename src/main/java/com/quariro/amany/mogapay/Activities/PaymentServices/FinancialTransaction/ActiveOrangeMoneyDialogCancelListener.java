/*
 * Cancels the clicked dialog and then asks ActiveOrangeMoney's dialogHelper to show its error
 * dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class ActiveOrangeMoneyDialogCancelListener implements DialogInterface.OnClickListener{

    final ActiveOrangeMoney money;

    ActiveOrangeMoneyDialogCancelListener(ActiveOrangeMoney money){
        this.money = money;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        money.dialogHelper.showErrorDialog(money);
    }
}
