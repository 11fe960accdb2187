/*
 * Click handler that starts PerformaInquiry from PerformaPay, with the clear-top and clear-task
 * flags added to the intent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for PerformaPay.
 * Opens PerformaInquiry.
 */
class OpenInquiryClickListener implements View.OnClickListener {
    final PerformaPay pay;

    OpenInquiryClickListener(PerformaPay pay) {
        this.pay = pay;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pay, PerformaInquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        pay.startActivity(intent);
    }
}
