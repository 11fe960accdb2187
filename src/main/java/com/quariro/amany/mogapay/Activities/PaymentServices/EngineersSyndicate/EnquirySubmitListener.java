/*
 * Submit handler for the enquiry screen. It checks for a network connection and a non-empty
 * national number, then disables the result layout, shows the progress dialog, copies both inputs
 * onto the activity and calls sendEnquiry. The enquiry callback later re-enables the layout or
 * leaves the screen. Without a network it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class EnquirySubmitListener implements View.OnClickListener {
    final EngineersSyndicateEnquiry enquiry;

    EnquirySubmitListener(EngineersSyndicateEnquiry engineersSyndicateEnquiry) {
        this.enquiry = engineersSyndicateEnquiry;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(this.enquiry.getApplicationContext()).isNetworkAvailable()) {
            // Only the national number is checked, so an empty mobile number is still sent.
            if (this.enquiry.nationalNumberField.getText().toString().isEmpty()) {
                EngineersSyndicateEnquiry activity = this.enquiry;
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabled before the request so that repeated taps cannot start a second enquiry
            // while one is pending.
            this.enquiry.resultLayout.setClickable(false);
            this.enquiry.utils.showProgress(Boolean.valueOf(false));
            EngineersSyndicateEnquiry numberActivity = this.enquiry;
            // The inputs are captured here, before sendEnquiry(), so the callback can forward
            // them as Number and MobileNum.
            numberActivity.nationalNumber = numberActivity.nationalNumberField.getText().toString();
            EngineersSyndicateEnquiry mobileActivity = this.enquiry;
            mobileActivity.mobileNumber = mobileActivity.mobileNumberField.getText().toString();
            this.enquiry.sendEnquiry();
            return;
        }
        EngineersSyndicateEnquiry activity = this.enquiry;
        Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
