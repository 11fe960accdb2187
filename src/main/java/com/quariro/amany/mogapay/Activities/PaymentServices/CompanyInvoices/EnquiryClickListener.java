/*
 * Click handler for the enquiry button. It reads the typed phone number, rejects an empty one, and
 * otherwise disables the button, shows a progress dialog and starts the request through
 * CompanyInvoiceEnquiry.requestEnquiry; without a network it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class EnquiryClickListener implements View.OnClickListener {
    final CompanyInvoiceEnquiry activity;

    EnquiryClickListener(CompanyInvoiceEnquiry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(activity.getApplicationContext());

        if (networkChecker.isNetworkAvailable()) {
            // Stored on the activity, because requestEnquiry reads enteredPhone instead of taking
            // a parameter.
            activity.enteredPhone = activity.phoneInput.getText().toString();

            // Only a zero-length string is rejected; input made only of spaces is sent as typed.
            if (activity.enteredPhone.isEmpty())
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            else {
                // Disabling the button stops repeated taps from sending duplicate requests; this
                // listener never turns it back on.
                activity.enquiryButton.setClickable(false);
                activity.loadingDialog = new DialogHelper(activity);

                activity.loadingDialog.showProgress(false);

                activity.requestEnquiry();
            }
        }else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
