/*
 * Validates the Vodafone DSL inquiry form and starts the inquiry. It needs a network and a filled
 * amount, client name and mobile number, and the amount must be a multiple of 5. It then locks the
 * submit view, shows progress, copies the three inputs onto the screen's fields and calls
 * sendInquiry. VodafoneDslBillCallback later re-enables the view and forwards the number and name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;
import app.util.StringUtils;

class VodafoneDslSubmitListener implements View.OnClickListener {

    final InquiryVodafoneDsl vodafoneDslInquiry;

    VodafoneDslSubmitListener(InquiryVodafoneDsl inquiry) {
        vodafoneDslInquiry = inquiry;
    }

    @Override
    public void onClick(View v) {

        if (NetworkChecker.getInstance(vodafoneDslInquiry.getApplicationContext()).isNetworkAvailable()) {
            // isEmpty is false for whitespace-only text, so blanks pass this check.
            if (!vodafoneDslInquiry.amountInput.getText().toString().isEmpty() && !vodafoneDslInquiry.clientNameInput.getText().toString().isEmpty()
                    && !vodafoneDslInquiry.mobileNumberInput.getText().toString().isEmpty()) {
                String amount = vodafoneDslInquiry.amountInput.getText().toString();
                // Text that is not a whole number in int range, such as "12.5" or "3000000000",
                // gives -1, which the multiple-of-5 check below refuses.
                int i = StringUtils.parseAmount(amount);

                // The amount must be a multiple of 5
                if (i % 5 != 0) {
                    // For example, "25" gives 25 % 5 = 0 and is sent, while "27" gives 2 and lands
                    // here without any request.
                    Toast.makeText(vodafoneDslInquiry, vodafoneDslInquiry.getResources().getString(R.string.enterValidAmount), Toast.LENGTH_LONG).show();
                } else {
                    // Disabling the view before sending keeps a second tap from queuing a
                    // duplicate inquiry.
                    vodafoneDslInquiry.showResultLayout.setClickable(false);
                    vodafoneDslInquiry.dialogHelper.showProgress(false);
                    // clientName carries the client name, later forwarded as "CustomerName", while
                    // inquiryAmount carries the amount.
                    vodafoneDslInquiry.inquiryNumber = vodafoneDslInquiry.mobileNumberInput.getText().toString();
                    vodafoneDslInquiry.inquiryAmount = vodafoneDslInquiry.amountInput.getText().toString();
                    vodafoneDslInquiry.clientName = vodafoneDslInquiry.clientNameInput.getText().toString();
                    // inquiryNumber is the mobile number as typed, with no area code joined on,
                    // unlike the Orange DSL form.
                    vodafoneDslInquiry.sendInquiry();


                }
            } else {
                Toast.makeText(vodafoneDslInquiry, vodafoneDslInquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();

            }
        } else {
            Toast.makeText(vodafoneDslInquiry, vodafoneDslInquiry.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();

        }

    }
}
