/*
 * Validates the Orange DSL inquiry form and starts the inquiry. It checks the network, then
 * requires the amount, area code and phone number to be non-empty. It then locks the submit view,
 * shows progress, stores the joined account and the amount on the screen, and calls sendInquiry.
 * OrangeDslBillCallback later undoes the lock.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class OrangeDslSubmitListener implements View.OnClickListener {

    final InquiryOrangeDSL orangeDslInquiry;

    OrangeDslSubmitListener(InquiryOrangeDSL inquiry) {
        orangeDslInquiry = inquiry;
    }

    @Override
    public void onClick(View v) {

        if (NetworkChecker.getInstance(orangeDslInquiry.getApplicationContext()).isNetworkAvailable()) {
            // isEmpty is false for whitespace, so a field holding only spaces passes this check.
            if (!orangeDslInquiry.amountInput.getText().toString().isEmpty() && !orangeDslInquiry.governCodeInput.getText().toString().isEmpty() && !orangeDslInquiry.telNumberInput.getText().toString().isEmpty()) {

                // Disabling the view stops a second tap from sending a duplicate request while
                // this one is pending.
                orangeDslInquiry.showResultLayout.setClickable(false);
                orangeDslInquiry.dialogHelper.showProgress(false);
                // The account is the area code and number joined by a dash: "02" and "12345678"
                // give "02-12345678". inquiryAmount carries the amount text.
                orangeDslInquiry.inquiryNumber = orangeDslInquiry.governCodeInput.getText().toString() + "-" + orangeDslInquiry.telNumberInput.getText().toString();
                orangeDslInquiry.inquiryAmount = orangeDslInquiry.amountInput.getText().toString();
                orangeDslInquiry.sendInquiry();

            } else {
                Toast.makeText(orangeDslInquiry, orangeDslInquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(orangeDslInquiry, orangeDslInquiry.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

        }
    }
}
