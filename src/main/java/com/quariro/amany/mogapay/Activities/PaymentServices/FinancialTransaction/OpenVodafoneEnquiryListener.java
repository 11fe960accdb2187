/*
 * Click listener that opens DepositVodafoneCashEnquiry on top of the KhalesServicePayment activity
 * given to its constructor.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OpenVodafoneEnquiryListener implements View.OnClickListener {
    final KhalesServicePayment activity;

    OpenVodafoneEnquiryListener(KhalesServicePayment khalesServicePayment) {
        this.activity = khalesServicePayment;
    }

    @Override
    public void onClick(View v) {
        // The intent starts from the stored activity, which also launches it.
        Intent depositCash = new Intent(this.activity, DepositVodafoneCashEnquiry.class);
        depositCash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(depositCash);
    }
}
