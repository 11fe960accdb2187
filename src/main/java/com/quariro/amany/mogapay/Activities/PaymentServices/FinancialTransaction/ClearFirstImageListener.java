/*
 * Undoes the first image pick: hides the preview and its cancel control, shows the upload control
 * again and empties firstImageData, so ActiveOrangeMoneySubmitListener again refuses to send.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class ClearFirstImageListener implements View.OnClickListener {
    final ActiveOrangeMoney activity;

    ClearFirstImageListener(ActiveOrangeMoney activeOrangeMoney) {
        this.activity = activeOrangeMoney;
    }

    @Override
    public void onClick(View v) {
        this.activity.userImage1.setVisibility(View.GONE);
        this.activity.uploadImage1.setVisibility(View.VISIBLE);
        this.activity.firstImageData = "";
        this.activity.cancelImage1.setVisibility(View.GONE);
    }
}
