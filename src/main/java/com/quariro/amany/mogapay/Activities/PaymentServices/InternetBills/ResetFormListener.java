/*
 * Returns the InternetBillsPay screen to the amount-entry state. It hides the summary and pay
 * views, shows the inquiry button and amount field, and puts the last stored amount back in the
 * field.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.view.View;

class ResetFormListener implements View.OnClickListener {
    final InternetBillsPay activity;
    ResetFormListener(InternetBillsPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateBillLayout.setVisibility(View.GONE);
        activity.payBillLayout.setVisibility(View.GONE);
        activity.inquiryButton.setVisibility(View.VISIBLE);
        activity.weBillInput.setVisibility(View.VISIBLE);
        // This is the amount stored by the last cost reply, so the user sees the value that was
        // checked.
        activity.weBillInput.setText(activity.billAmount);
        activity.billAmountView.setVisibility(View.GONE);
        activity.linBill.setVisibility(View.GONE);
    }
}
