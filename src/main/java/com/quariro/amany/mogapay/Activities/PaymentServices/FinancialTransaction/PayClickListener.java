/*
 * Starts a business enquiry when the user clicks the button. The listener first checks the
 * network, then requires both the client-code and phone fields to be non-empty. It then disables
 * the enquiry layout, shows a progress dialog, copies the field text onto the activity and calls
 * requestEnquiry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PayClickListener implements View.OnClickListener {
    final BusinessManDaahlia activity;

    PayClickListener(BusinessManDaahlia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(activity.getApplicationContext());

        if (networkChecker.isNetworkAvailable()) {

            // The check uses the raw text, so whitespace-only input passes. On failure a toast is
            // shown and nothing else changes.
            if (activity.clientCodeInput.getText().toString().isEmpty() || activity.phoneInput.getText().toString().isEmpty()) {

                Toast.makeText(activity,activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
                return;
            }

            activity.enquiryLayout.setClickable(false);
            activity.printerErrorHelper = new DialogHelper(activity);
            activity.printerErrorHelper.showProgress(true);

            // Both values are copied before requestEnquiry, so the request sees the text as it was
            // at the time of the click.
            activity.clientCode = activity.clientCodeInput.getText().toString();
            activity.phoneNumber = activity.phoneInput.getText().toString();

            activity.requestEnquiry();

        } else {
            Toast.makeText(activity,activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
