package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.view.View;
import android.widget.EditText;

import app.payment.receipt.DialogHelper;

/**
 * Keeps the entered text in enteredAmount and submits it. The new DialogHelper becomes
 * statusErrorHandler, which PaymentInquiryCallback dismisses.
 */
class PhoneInputListener implements View.OnClickListener {
    final MobileBills bills;
    final EditText valueInput;

    @Override
    public void onClick(View view) {
        bills.enteredAmount = valueInput.getText().toString();
        bills.statusErrorHandler = new DialogHelper(bills);
        bills.statusErrorHandler.showProgress(false);
        bills.requestServiceCost(bills.enteredAmount);
    }

    PhoneInputListener(MobileBills bills, EditText valueInput) {
        this.bills = bills;
        this.valueInput = valueInput;
    }
}
