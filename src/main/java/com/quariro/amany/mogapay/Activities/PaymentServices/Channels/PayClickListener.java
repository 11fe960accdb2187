/*
 * Copies the two form values into RenewART's packageCode and subscriptionNumber fields, which
 * sendEnquiry then works from. Nothing is sent unless both checks pass.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * Enquiry button of RenewART. It checks the network, requires both subscription fields, then
 * starts the enquiry.
 */
class PayClickListener implements View.OnClickListener {
    final RenewART activity;

    PayClickListener(RenewART activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(View view) {
        boolean isNetworkAvailable = NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable();
        if (isNetworkAvailable) {
            // Either field being empty shows fill_all_f. Whitespace-only input counts as filled,
            // because only isEmpty is checked.
            if (activity.subscriptionDurationInput.getText().toString().isEmpty()
                    || activity.subscriptionNumberInput.getText().toString().isEmpty()) {
                Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT);
                toast.show();
            } else {
                // Disabled so that repeat taps cannot send a second enquiry. RenewRequestCallback
                // or DismissDialogListener turns it back on.
                activity.enquiryButton.setClickable(false);

                // Each tap replaces any earlier DialogHelper. The callbacks dismiss through this
                // field, so it must be set before sendEnquiry runs.
                activity.deviceHelper = new DialogHelper(activity);
                activity.deviceHelper.showProgress(true);

                activity.packageCode = activity.subscriptionDurationInput.getText().toString();
                activity.subscriptionNumber = activity.subscriptionNumberInput.getText().toString();

                activity.sendEnquiry();
            }
        } else {
            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
