/*
 * Button handler that cancels its dialog, which also fires that dialog's cancel listener if one is
 * set, and then shows the pay screen's error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final LandPhoneBillPay pay;

    DialogCancelListener(LandPhoneBillPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        pay.loadingDialog.showErrorDialog(pay);
    }

}
