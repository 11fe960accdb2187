/*
 * Handles the enquiry button on the land-phone enquiry screen. With a network and a short enough
 * number, it stores the entered numbers on the enquiry activity, locks the button, shows a
 * progress dialog and starts the enquiry; otherwise it shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class SubmitClickListener implements View.OnClickListener {
    final LandPhoneBillEnquiry enquiry;
    SubmitClickListener(LandPhoneBillEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    /**
     * Acts only with a network. phoneNumber holds the phone field, and a phone
     * longer than 8 characters is rejected. landPhone joins both fields, e.g. "02" and "1234567"
     * give "02-1234567".
     */
    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(enquiry.getApplicationContext()).isNetworkAvailable()) {
            enquiry.phoneNumber = enquiry.phoneInput.getText().toString();
            // landPhone is built before the length check, so it is updated even when the number is
            // rejected.
            enquiry.landPhone = enquiry.govCodeInput.getText().toString() + "-" + enquiry.phoneInput.getText().toString();
            if (!(enquiry.phoneNumber.length() > 8)) {
                // Nothing in this listener makes the button clickable again.
                enquiry.enquiryButton.setClickable(false);
                // A new DialogHelper is stored on the activity before sendEnquiry runs, replacing
                // any earlier one.
                enquiry.dialogHelper = new DialogHelper(enquiry);
                enquiry.dialogHelper.showProgress(false);
                enquiry.sendEnquiry();
            } else {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.check_land_num),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
