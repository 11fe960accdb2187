/*
 * Validates the national-ID field on InquiryExpenses. When the network is up and the entry has 14
 * characters, it locks the form, records the ID and calls sendInquiry, whose reply
 * BillDetailsCallback handles. Otherwise it only shows a message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class InquiryValidateClickListener implements View.OnClickListener {
    final InquiryExpenses expensesActivity;

    InquiryValidateClickListener(InquiryExpenses inquiryexpenses) {
        expensesActivity = inquiryexpenses;
    }

    public void onClick(View v) {
        if (NetworkChecker.getInstance(expensesActivity.getApplicationContext()).isNetworkAvailable())
            if (expensesActivity.nationalIdInput.getText().toString().isEmpty()) {
                Toast.makeText(expensesActivity, expensesActivity.getResources().getText(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if (expensesActivity.nationalIdInput.getText().toString().length() != 14) {
                Toast.makeText(expensesActivity,
                        expensesActivity.getResources().getText(R.string.num_14), Toast.LENGTH_SHORT).show();
            } else {
                expensesActivity.statusHelper.showProgress(Boolean.valueOf(true));
                // The form is locked while the request is pending. BillDetailsCallback makes the
                // layout clickable again when a reply or failure arrives.
                expensesActivity.detailsLayout.setClickable(false);
                expensesActivity.nationalIdInput.setEnabled(false);
                // nationalId is stored before sendInquiry so that the callback can forward it to
                // the payment screen.
                expensesActivity.nationalId = expensesActivity.nationalIdInput.getText().toString();
                expensesActivity.sendInquiry();
            }
        else {
            Toast.makeText(expensesActivity, expensesActivity.getResources().getText(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
