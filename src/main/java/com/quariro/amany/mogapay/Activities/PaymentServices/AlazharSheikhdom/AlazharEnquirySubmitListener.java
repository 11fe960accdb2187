/*
 * Validates the enquiry form and starts the account lookup when submit is tapped. The checks run
 * in a fixed order: with no network it shows one toast and stops, and with an empty account field
 * it shows another and stops. Otherwise it blocks the result area, shows progress, stores the
 * account number and calls requestEnquiry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class AlazharEnquirySubmitListener implements View.OnClickListener {

    final AlazharEnquiry enquiry;

    AlazharEnquirySubmitListener(AlazharEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkChecker.getInstance(enquiry.getApplicationContext()).isNetworkAvailable()) {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        } else {
            // Only a truly empty string is rejected, so input made only of spaces passes this
            // check.
            if (enquiry.accountInput.getText().toString().isEmpty()) {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                // The result area stops taking clicks before the request starts, and the progress
                // dialog is not cancelable (false).
                enquiry.resultLayout.setClickable(false);
                enquiry.dialogHelper.showProgress(false);
                // accountNumber is assigned before requestEnquiry is called, so the value is in
                // place when the request runs.
                enquiry.accountNumber = enquiry.accountInput.getText().toString();
                enquiry.requestEnquiry();
            }
        }
    }
}
