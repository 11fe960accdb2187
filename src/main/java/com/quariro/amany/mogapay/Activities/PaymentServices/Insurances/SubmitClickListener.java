package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.view.View;
import android.widget.EditText;

import app.payment.receipt.DialogHelper;

class SubmitClickListener implements View.OnClickListener {
    final EditText input;
    private final PayInsurances payInsurances;


    SubmitClickListener(PayInsurances payInsurances, EditText input) {
        this.payInsurances = payInsurances;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String amount = input.getText().toString();
        // A new helper is stored before requestServiceCost because PaymentCallback dismisses whatever
        // secondaryHelper holds. The amount goes on as raw text and is later parsed as an integer.
        payInsurances.secondaryHelper = new DialogHelper(payInsurances);
        payInsurances.secondaryHelper.showProgress(false);
        payInsurances.requestServiceCost(amount);
    }
}
