/*
 * Sends the user from DepositVodafoneCashPayment back to DepositVodafoneCashEnquiry on tap, with
 * no extras attached to the Intent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class DepositVodafoneCashEnquiryClickListener implements View.OnClickListener {
    final DepositVodafoneCashPayment payment;

    DepositVodafoneCashEnquiryClickListener(DepositVodafoneCashPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        Intent enquiry = new Intent (payment, DepositVodafoneCashEnquiry.class);
        // CLEAR_TOP removes any activities above an existing enquiry instance in the stack.
        enquiry.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        payment.startActivity(enquiry);

    }
}
