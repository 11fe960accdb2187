/*
 * Handles a dialog button on the pay screen by cancelling the dialog and then showing the pay
 * screen's error dialog through its dialogHelper.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.DialogInterface;

class PayCancelListener implements DialogInterface.OnClickListener {

    final InternetBillsPay payScreen;

    PayCancelListener(InternetBillsPay screen) {
        payScreen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        payScreen.dialogHelper.showErrorDialog(payScreen);
    }

}
