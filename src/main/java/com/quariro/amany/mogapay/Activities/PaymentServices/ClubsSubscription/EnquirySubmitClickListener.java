/*
 * Checks the enquiry form for the selected service and, if it is complete, locks the result
 * layout, shows progress and calls inquireBill, whose reply BillLookupCallback handles. Network
 * availability is checked first. Every failed field check shows the same fill-all-fields toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class EnquirySubmitClickListener implements View.OnClickListener {
    final ClubsSubscriptionEnquiry enquiry;

    EnquirySubmitClickListener(ClubsSubscriptionEnquiry clubsSubscriptionEnquiry) {
        this.enquiry = clubsSubscriptionEnquiry;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(this.enquiry.getApplicationContext()).isNetworkAvailable()) {
            // The national number is required for every service ID.
            if (this.enquiry.nationalNumberField.getText().toString().isEmpty()) {
                Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if (this.enquiry.serviceId.equals("331") && (this.enquiry.deliveryCodeField.getText().toString().isEmpty() || this.enquiry.mobileNumberField.getText().toString().isEmpty() || this.enquiry.serviceCodeField.getText().toString().isEmpty())) {
                Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if (!this.enquiry.serviceId.equals("332") || (!this.enquiry.mobileNumberField.getText().toString().isEmpty() && !this.enquiry.serviceCodeField.getText().toString().isEmpty())) {
                // The layout stays unclickable until BillLookupCallback makes it clickable again
                // in either callback.
                this.enquiry.resultLayout.setClickable(false);
                this.enquiry.prefsHelper.showProgress(Boolean.valueOf(false));
                // The national number is saved before the call so that the callback forwards the
                // value typed at submit time.
                this.enquiry.userMobile = this.enquiry.nationalNumberField.getText().toString();
                this.enquiry.inquireBill();
            } else {
                Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.enquiry, this.enquiry.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
