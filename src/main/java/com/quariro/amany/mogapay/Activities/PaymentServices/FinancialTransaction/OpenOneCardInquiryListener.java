/*
 * Opens OneCardInquiry from OneCardPay on click. OneCardPay is not finished here, and the clicked
 * view is ignored.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenOneCardInquiryListener implements View.OnClickListener {
    final OneCardPay activity;

    OpenOneCardInquiryListener(OneCardPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No extras are passed. Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK = CLEAR_TOP | CLEAR_TASK.
        Intent intent = new Intent(this.activity, OneCardInquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
