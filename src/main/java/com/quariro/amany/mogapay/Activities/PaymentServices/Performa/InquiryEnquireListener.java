/*
 * Handles a tap on the inquiry button. It first checks network availability, then requires both
 * the governorate and phone fields to be non-empty. Only then does it copy them into the activity
 * and call sendInquiry. Each failed check shows a toast instead and sends nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Performa;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class InquiryEnquireListener implements View.OnClickListener {

    final PerformaInquiry inquiry;

    InquiryEnquireListener(PerformaInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View v) {
        if(NetworkChecker.getInstance(inquiry.getApplicationContext()).isNetworkAvailable()){
            if(!inquiry.govField.getText().toString().isEmpty() && !inquiry.phoneField.getText().toString().isEmpty()){
                // The button is made unclickable and a progress dialog is shown before the
                // request, so repeated taps cannot queue duplicate inquiries while one is pending.
                inquiry.enquireButton.setClickable(false);
                inquiry.loadingDialog = new DialogHelper(inquiry);
                inquiry.loadingDialog.showProgress(false);
                // The values must be stored before sendInquiry runs, because it reads govCode and
                // phoneNumber from the activity rather than taking them as arguments.
                inquiry.govCode = inquiry.govField.getText().toString();
                inquiry.phoneNumber = inquiry.phoneField.getText().toString();
                inquiry.sendInquiry();
            }else{
                Toast.makeText(inquiry,inquiry.getResources().getString(R.string.fill_all_f),Toast.LENGTH_SHORT).show();
            }

        }else{
            Toast.makeText(inquiry,inquiry.getResources().getString(R.string.notConnect_internet),Toast.LENGTH_LONG).show();
        }
    }
}
