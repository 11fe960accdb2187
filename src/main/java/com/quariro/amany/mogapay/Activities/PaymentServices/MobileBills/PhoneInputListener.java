package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.view.View;
import android.widget.EditText;

import app.payment.receipt.DialogHelper;

/**
 * Keeps the entered text in lastResult and submits it. The new DialogHelper becomes
 * statusErrorHandler, which PaymentInquiryCallback dismisses.
 */
class PhoneInputListener implements View.OnClickListener {
    final MobileBills bills;
    final EditText phoneInput;

    @Override
    public void onClick(View view) {
        bills.lastResult = phoneInput.getText().toString();
        bills.statusErrorHandler = new DialogHelper(bills);
        bills.statusErrorHandler.showProgress(false);
        bills.submitVerification(bills.lastResult);
    }

    PhoneInputListener(MobileBills bills, EditText phoneInput) {
        this.bills = bills;
        this.phoneInput = phoneInput;
    }
}
