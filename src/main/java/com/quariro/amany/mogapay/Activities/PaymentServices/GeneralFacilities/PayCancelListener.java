/*
 * Dialog cancel listener that dismisses the pay activity's dialogHelper, which must already be
 * set, as PayClickListener does, before this runs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.DialogInterface;

class PayCancelListener implements DialogInterface.OnCancelListener {
    private final GeneralFacilitiesPay pay;

    PayCancelListener(GeneralFacilitiesPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        pay.dialogHelper.dismiss();
    }
}
