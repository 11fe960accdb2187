/*
 * Checks the network and both input fields on click, then stores the joined account number on the
 * inquiry screen, shows a progress dialog and starts its bill request; otherwise a toast explains
 * why nothing was sent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class InquiryClickListener implements View.OnClickListener {
    final InternetBillsInquiry inquiry;
    InquiryClickListener(InternetBillsInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View view) {
        boolean connectionStatus= NetworkChecker.getInstance(
                inquiry.getApplicationContext()).isNetworkAvailable();
        if (connectionStatus) {  //if network is available
            // Only an empty field is rejected; whitespace-only text passes this check.
            if (inquiry.governCodeInput.getText().toString().equals("")
                    || inquiry.telNumInput.getText().toString().equals("")){
                Toast.makeText(inquiry, R.string.fill_all_f, Toast.LENGTH_SHORT).show();
            } else {
                // Joined with a hyphen, so a govern code "02" and number "12345678" give
                // "02-12345678"; InquiryResponseCallback later passes this value on as the "Phone"
                // extra.
                inquiry.accountNumber = inquiry.governCodeInput.getText().toString()+"-"+
                        inquiry.telNumInput.getText().toString();
                inquiry.dialogHelper.showProgress(false);
                inquiry.requestBill();
            }
        } else { //if network is not available
            Toast.makeText(inquiry,inquiry.
                    getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
