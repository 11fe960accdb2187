/*
 * Validates the enquiry form and starts the bill enquiry. It checks connectivity first, then
 * requires a number and, for list-based services, a spinner choice. When the form passes, it
 * stores the number and the chosen value on EnquiryOnlinePayment, where BillDetailsCallback later
 * reads them, and then calls submitEnquiry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class SubmitClickListener implements View.OnClickListener {
    final EnquiryOnlinePayment activity;

    SubmitClickListener(EnquiryOnlinePayment enquiryActivity) {
        this.activity = enquiryActivity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            if (activity.numberInput.getText().toString().isEmpty()
                    || (activity.containList && activity.typesSpinner.getSelectedItemId() == AdapterView.INVALID_ROW_ID)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                activity.resultLayout.setClickable(false);
                activity.dialogHelper.showProgress(false);
                activity.subscriberNumber = activity.numberInput.getText().toString();
                if (activity.containList)
                    activity.inputValue = activity.types.get(Integer.parseInt(String.valueOf(activity.typesSpinner.getSelectedItemId()))).getValue();
                activity.submitEnquiry();
            }
        } else
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
