/*
 * Takes a KhalesServicePayment screen back from its bill result to amount entry. It hides the
 * update and pay controls and the bill details, and shows the inquiry button with the amount field
 * prefilled.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;

class ShowResultClickListener implements View.OnClickListener {
    final KhalesServicePayment payment;

    ShowResultClickListener(KhalesServicePayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        payment.updateBill.setVisibility(View.GONE);
        payment.payDeposit.setVisibility(View.GONE);

        payment.inquiryButton.setVisibility(View.VISIBLE);
        payment.editBill.setVisibility(View.VISIBLE);
        // Prefills the field with the amount the screen last held, so the user edits it rather
        // than retyping it.
        payment.editBill.setText(payment.amount);
        payment.amountView.setVisibility(View.GONE);
        payment.linBill.setVisibility(View.GONE);
    }
}
