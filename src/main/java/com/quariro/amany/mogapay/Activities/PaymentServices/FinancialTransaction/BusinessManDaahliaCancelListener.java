/*
 * Dialog cancel handler bound to one BusinessManDaahlia instance. Cancelling the dialog it is
 * attached to calls dismiss on that activity's printerErrorHelper, so that field must already be
 * set when the cancel happens.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class BusinessManDaahliaCancelListener implements DialogInterface.OnCancelListener {
    final BusinessManDaahlia activity;

   BusinessManDaahliaCancelListener(BusinessManDaahlia businessManDaahlia) {
        this.activity = businessManDaahlia;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.printerErrorHelper.dismiss();
    }
}
