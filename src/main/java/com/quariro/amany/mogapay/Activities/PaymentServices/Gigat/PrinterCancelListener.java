/*
 * A cancel listener for a dialog on AddGigatPay; cancelling only dismisses the activity's progress
 * dialog and shows no error.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.content.DialogInterface;

class PrinterCancelListener implements DialogInterface.OnCancelListener {
        final AddGigatPay pay;
        PrinterCancelListener(AddGigatPay pay){
            this.pay=pay;
        }
        @Override
        public void onCancel(DialogInterface dialog) {
            pay.progressDialog.dismiss();
        }
    }
