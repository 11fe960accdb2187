/*
 * Copies the typed deposit amount and phone number into fields of the enquiry activity. If either
 * is empty, a toast asks for all fields. Otherwise it shows a progress dialog and calls
 * sendEnquiry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;
import app.payment.receipt.DialogHelper;

class DepositClickListener implements View.OnClickListener {
    final DepositVodafoneCashEnquiry activity;

    DepositClickListener(DepositVodafoneCashEnquiry activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.depositAmount = activity.depositValueInput.getText().toString();

        activity.phoneNumber = activity.phoneNumberInput.getText().toString();


        if (activity.depositAmount.isEmpty() || activity.phoneNumber.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
        } else {
            // A new DialogHelper is made on each valid click and stored in paymentTask, replacing
            // the earlier reference.
            activity.paymentTask = new DialogHelper(activity);
            activity.paymentTask.showProgress(false);
            activity.sendEnquiry();

        }
    }
}
