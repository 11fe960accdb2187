/*
 * Back-button handler for the bill-enquiry screen. It returns to the financial-transactions
 * category screen, adding CLEAR_TOP and CLEAR_TASK so that any copy of that screen already on the
 * stack is reused rather than stacked again.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.FinancialTransactionsCategory;

class BTechBillBackClickListener implements View.OnClickListener {
    final BTechBill bill;

    BTechBillBackClickListener(BTechBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(bill, FinancialTransactionsCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bill.startActivity(intent);
    }
}
