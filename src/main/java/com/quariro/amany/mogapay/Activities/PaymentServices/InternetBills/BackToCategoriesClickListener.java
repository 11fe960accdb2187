/*
 * Returns from the inquiry screen to the categories screen when the bound view is clicked.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

class BackToCategoriesClickListener implements View.OnClickListener {
    final InternetBillsInquiry inquiry;
    BackToCategoriesClickListener(InternetBillsInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(inquiry,InternetBillsCategories.class);
        // With CLEAR_TOP, an InternetBillsCategories instance already in the back stack is brought
        // forward and the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        inquiry.startActivity(intent);
    }
}
