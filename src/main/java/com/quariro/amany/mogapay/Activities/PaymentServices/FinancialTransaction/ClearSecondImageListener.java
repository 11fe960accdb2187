/*
 * Undoes the second image pick: hides the preview and its cancel control, shows the upload control
 * again and empties secondImageData, so ActiveOrangeMoneySubmitListener again refuses to send.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class ClearSecondImageListener implements View.OnClickListener {
    final ActiveOrangeMoney activity;

    ClearSecondImageListener(ActiveOrangeMoney activeOrangeMoney) {
        this.activity = activeOrangeMoney;
    }

    @Override
    public void onClick(View v) {
        this.activity.userImage2.setVisibility(View.GONE);
        this.activity.uploadImage2.setVisibility(View.VISIBLE);
        this.activity.secondImageData = "";
        this.activity.cancelImage2.setVisibility(View.GONE);
    }
}
