/*
 * Dialog button listener that cancels the clicked dialog and then shows dialogHelper's error
 * dialog on the pay activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.DialogInterface;

class PayDialogCancelListener implements DialogInterface.OnClickListener {
    private final GeneralFacilitiesPay pay;

    PayDialogCancelListener(GeneralFacilitiesPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // dialogHelper must be non-null here; it is set by the pay click before the dialogs
        // appear.
        pay.dialogHelper.showErrorDialog(pay);
    }
}
