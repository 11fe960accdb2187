/*
 * Returns from the proforma inquiry screen to Home when tapped. The clear-top, clear-task and
 * new-task flags start Home as the root of a fresh task, so the current back stack is dropped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class InquiryBackListener implements View.OnClickListener {

    final PerformaInquiry inquiry;

    InquiryBackListener(PerformaInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(inquiry, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        inquiry.startActivity(intent);
    }
}
