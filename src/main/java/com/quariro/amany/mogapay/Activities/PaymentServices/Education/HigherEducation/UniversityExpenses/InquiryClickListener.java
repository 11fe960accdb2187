/*
 * Click handler for the enquiry button that checks connectivity, then a non-empty national ID,
 * before starting the request. It locks the button and shows a progress dialog that
 * InquiryCallback later dismisses and unlocks.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class InquiryClickListener implements View.OnClickListener {
    final UniversityExpensesInquiry inquiry;

    InquiryClickListener(UniversityExpensesInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(inquiry.getApplicationContext()).isNetworkAvailable()) {
            // Only an empty string is rejected; spaces alone count as input.
            if (inquiry.nationalIdField.getText().toString().isEmpty())
                Toast.makeText(inquiry, inquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            else {
                // Stops a second tap from sending a duplicate request; InquiryCallback makes the
                // button clickable again.
                inquiry.enquiryButton.setClickable(false);
                // A new dialog is stored on the activity so the callback dismisses this same one.
                inquiry.dialogHelper = new DialogHelper(inquiry);
                inquiry.dialogHelper.showProgress(false);
                // Stored before submitting because InquiryCallback forwards inquiry.nationalId to
                // the pay screen.
                inquiry.nationalId = inquiry.nationalIdField.getText().toString();
                inquiry.submitInquiry();
            }
        } else
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.internet_bills), Toast.LENGTH_SHORT).show();
    }
}
