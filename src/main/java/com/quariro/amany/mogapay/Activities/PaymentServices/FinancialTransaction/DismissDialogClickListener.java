/*
 * Closes BusinessManDaahlia's confirm dialog when the view is tapped, without changing any stored
 * enquiry values or buttons.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final BusinessManDaahlia activity;

    DismissDialogClickListener(BusinessManDaahlia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();

    }
}
