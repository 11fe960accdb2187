/*
 * Validates the bill amount typed on a KhalesServicePayment screen. When the amount is acceptable,
 * it locks the inputs, shows progress and asks the screen to request the service cost for that
 * text.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.util.StringUtils;

class SubmitAmountClickListener implements View.OnClickListener {
    final KhalesServicePayment payment;

    SubmitAmountClickListener(KhalesServicePayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        // Empty input is rejected before any parsing and shows its own message.
        if (!payment.editBill.getText().toString().isEmpty()) {
            // The parsed value must lie between 1 and 1000000 inclusive. For example, 0.5 or
            // 1000001 gets the validation toast, and the inputs stay editable.
            if (StringUtils.parseAmount(payment.editBill.getText().toString()) >= 1
                    && StringUtils.parseAmount(payment.editBill.getText().toString())
                    <= 1000000) {
                // Inputs are locked and loading is shown before requestServiceCost, so the amount
                // cannot change or be resent meanwhile.
                payment.inquiryButton.setClickable(false);
                payment.bluetoothHelper.showProgress(true);
                payment.editBill.setEnabled(false);
                // The raw text is passed on, not the parsed number.
                payment.requestServiceCost(payment.editBill.getText().toString());
            } else {
                Toast.makeText(payment, payment.getResources().getString(R.string.validateKhales)
                        , Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect_internet)
                    , Toast.LENGTH_SHORT).show();
        }
    }
}
