/*
 * Back-button handler for the payment screen. It opens GeneralFacilitiesEnquiry rather than the
 * BTechBill screen, with the CLEAR_TOP and CLEAR_TASK flags set.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitiesEnquiry;

class BTechPaymentBackClickListener implements View.OnClickListener {
    final BTechBillPayment payment;

    BTechPaymentBackClickListener(BTechBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(payment, GeneralFacilitiesEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        payment.startActivity(intent);
    }
}
