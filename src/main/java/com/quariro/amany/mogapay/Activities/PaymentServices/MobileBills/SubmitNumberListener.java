/*
 * Checks the connection and the entered mobile number, then sends the bill enquiry that
 * BillInquiryCallback handles.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class SubmitNumberListener implements View.OnClickListener {
    final MobileBills bills;

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(bills.getApplicationContext()).isNetworkAvailable()) {
            bills.phoneNumber = bills.mobileNumInput.getText().toString();
            // Only the length is checked, not the characters: "0101234567" has 10 characters and
            // is rejected, while any 11 characters pass.
            if (bills.phoneNumber.length() != 11) {
                Toast.makeText(bills, bills.getResources().getString(R.string.num_11), Toast.LENGTH_SHORT).show();
            } else {
                // The button is disabled and a new printerErrorHandler is assigned before
                // sendEnquiry, because BillInquiryCallback dismisses that same helper and
                // re-enables the button.
                bills.enquiryButton.setClickable(false);
                bills.printerErrorHandler = new DialogHelper(bills);
                bills.printerErrorHandler.showProgress(false);
                bills.sendEnquiry();
            }
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

    SubmitNumberListener(MobileBills bills) {
        this.bills = bills;
    }
}
