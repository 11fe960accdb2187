/*
 * Pay button in SendSignal's confirm dialog: online, it locks confirmButton, shows the loader
 * progress and calls sendPayment; offline, it only shows a short notConnect_internet Toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PayNowClickListener implements View.OnClickListener {
    final SendSignal activity;

    PayNowClickListener(SendSignal activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(View view) {
        boolean isNetworkAvailable = NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable();
        if (isNetworkAvailable) {
            activity.confirmButton.setClickable(false);
            // loader is the DialogHelper that SendClickListener created for the enquiry and is
            // reused here, so the enquiry must have run first.
            activity.loader.showProgress(false);

            activity.sendPayment();
        } else {
            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
