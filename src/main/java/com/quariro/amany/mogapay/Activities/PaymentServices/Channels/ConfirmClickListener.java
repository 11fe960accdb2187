/*
 * Confirm button handler for RenewART's payment step: when NetworkChecker reports a connection, it
 * locks yesButton against repeat taps, shows the deviceHelper progress dialog and calls
 * payRenewal; offline, it only shows a short notConnect_internet Toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class ConfirmClickListener implements View.OnClickListener {
    final RenewART activity;

    ConfirmClickListener(RenewART activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(View view) {
        boolean isNetworkAvailable = NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable();
        if (isNetworkAvailable) {
            // yesButton stays unclickable until RenewResponseCallback turns it back on after an
            // unsuccessful reply or a non-Success state.
            activity.yesButton.setClickable(false);
            activity.deviceHelper.showProgress(false);

            activity.payRenewal();
        } else {
            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
