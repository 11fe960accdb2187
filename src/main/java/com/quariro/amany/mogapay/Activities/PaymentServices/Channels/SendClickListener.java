/*
 * Enquiry button of SendSignal. Online, it reads the card number into SendSignal.cardNumber; if
 * that is non-empty, it locks sendButton, creates and shows a new loader and calls sendRequest. An
 * empty card number or no network only shows a Toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class SendClickListener implements View.OnClickListener {
    final SendSignal activity;

    SendClickListener(SendSignal activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(View view) {
        boolean isNetworkAvailable = NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable();
        if (isNetworkAvailable) {
            // Stored before the empty check, so even an empty value overwrites the previous one.
            // sendPayment later sends this stored value.
            activity.cardNumber = activity.cardNumberField.getText().toString();
            if (activity.cardNumber.isEmpty()) {
                Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT);
                toast.show();
            } else {
                activity.sendButton.setClickable(false);

                activity.loader = new DialogHelper(activity);
                activity.loader.showProgress(true);

                activity.sendRequest();
            }
        } else {
            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
