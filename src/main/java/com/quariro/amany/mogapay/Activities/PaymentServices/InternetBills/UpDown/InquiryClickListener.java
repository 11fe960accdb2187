/*
 * Starts the inquiry from UpDownStep1. With a network connection and both inputs filled, it locks
 * the show button, shows the loader, joins governCode and telNumber into customerPhone and calls
 * sendStep1Request. In every other case it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class InquiryClickListener implements View.OnClickListener {
    private final UpDownStep1 step;

    InquiryClickListener(UpDownStep1 step) {
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(step.getApplicationContext()).isNetworkAvailable()) {
            // The inputs are checked without trimming, so a field that holds only spaces counts as
            // filled.
            if (!step.governCodeInput.getText().toString().isEmpty() && !step.phoneInput.getText().toString().isEmpty()) {
                step.showButton.setClickable(false);
                step.loader.showProgress(false);

                step.governCode = step.governCodeInput.getText().toString();
                step.telNumber = step.phoneInput.getText().toString();
                // The two parts are joined with a hyphen; for example, "02" and "1234567" give
                // "02-1234567".
                step.customerPhone = step.governCode + "-" + step.telNumber;

                step.sendStep1Request(step.customerPhone);
            } else {
                Toast.makeText(step, step.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(step, step.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }
}
