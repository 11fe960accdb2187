/*
 * A click handler for BeinSportInquiry's inquiry button. With a network available and a non-empty
 * phone field, it stores the number, shows a progress dialog and calls sendInquiry. Otherwise it
 * only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class InquiryClickListener implements View.OnClickListener {
    final BeinSportInquiry inquiry;

    InquiryClickListener(BeinSportInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(inquiry.getApplicationContext()).isNetworkAvailable()) {

            if (inquiry.phone.getText().toString().isEmpty()) {
                Toast.makeText(inquiry, inquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                inquiry.number_Phone = inquiry.phone.getText().toString();

                inquiry.dialogHelper = new DialogHelper(inquiry);
                inquiry.dialogHelper.showProgress(false);
                // show_res is made unclickable before the request, so repeated taps do nothing
                // until it is enabled again.
                inquiry.show_res.setClickable(false);

                inquiry.sendInquiry();
            }

        } else
            Toast.makeText(inquiry, inquiry.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

    }
}
