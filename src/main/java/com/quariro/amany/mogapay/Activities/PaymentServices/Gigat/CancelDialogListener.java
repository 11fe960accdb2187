/*
 * Button listener for a dialog on AddGigatPay: it cancels the dialog, then shows the pay screen's
 * error dialog through its progress dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
        final AddGigatPay pay;

        CancelDialogListener(AddGigatPay pay){
            this.pay=pay;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            pay.progressDialog.showErrorDialog(pay);
        }
    }
