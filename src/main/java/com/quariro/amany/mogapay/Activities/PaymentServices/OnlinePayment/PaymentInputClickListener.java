/*
 * Click handler for the amount entry dialog. It reads the typed amount, shows progress, and asks
 * the payment screen for the service cost.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.view.View;
import android.widget.EditText;

import app.payment.receipt.DialogHelper;

class PaymentInputClickListener implements View.OnClickListener {

    final PaymentOnlinePayment payment;
    final EditText input;

    PaymentInputClickListener(PaymentOnlinePayment payment, EditText input) {
        this.payment = payment;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        String inputText = input.getText().toString();
        // A new DialogHelper replaces the screen's shared one. BillInquiryCallback later dismisses
        // this same instance.
        payment.dialogHelper = new DialogHelper(payment);
        payment.dialogHelper.showProgress(false);
        payment.fetchServiceCost(inputText);
    }
}
