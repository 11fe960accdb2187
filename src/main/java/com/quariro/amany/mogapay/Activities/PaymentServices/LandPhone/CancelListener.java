/*
 * When its dialog is cancelled, dismisses the pay screen's loading dialog as well.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final LandPhoneBillPay pay;

    CancelListener(LandPhoneBillPay pay) {
        this.pay = pay;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        pay.loadingDialog.dismiss();
    }

}
