/*
 * Click listener for the enquiry button that first checks the network, then checks that the number
 * field is not empty. If both pass, it locks the input and button, shows a progress dialog and
 * calls sendEnquiry with the typed text.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class EnquirySubmitClick implements View.OnClickListener {

    private final GeneralFacilitiesEnquiry enquiry;

    EnquirySubmitClick(GeneralFacilitiesEnquiry enquiry)
    {
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(enquiry.getApplicationContext()).isNetworkAvailable()) {
            // Only a zero-length string is rejected; text made only of spaces still goes on to
            // sendEnquiry.
            if (enquiry.numberInput.getText().toString().isEmpty()) {
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                // Locking before the request keeps a second tap from sending a duplicate enquiry.
                // EnquiryResponseCallback re-enables the button on failure or refusal.
                enquiry.numberInput.setEnabled(false);
                enquiry.enquiryButton.setClickable(false);
                // A new DialogHelper is stored in dialogHelper on each submit; the response callback
                // dismisses it.
                enquiry.dialogHelper = new DialogHelper(enquiry);
                enquiry.dialogHelper.showProgress(true);
                enquiry.sendEnquiry(enquiry.numberInput.getText().toString());
            }
        } else {
            Toast.makeText(enquiry,enquiry.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
