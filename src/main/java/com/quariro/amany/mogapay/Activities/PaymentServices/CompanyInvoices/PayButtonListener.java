/*
 * Click listener that leaves the payment screen and opens Home.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class PayButtonListener implements View.OnClickListener {
    final CompanyInvoicesPay pay;

    PayButtonListener(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(pay, Home.class);
        // CLEAR_TASK with NEW_TASK empties the task first, so Home becomes its only activity and
        // Back cannot reopen the paid invoice.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        pay.startActivity(homeIntent);
    }
}
