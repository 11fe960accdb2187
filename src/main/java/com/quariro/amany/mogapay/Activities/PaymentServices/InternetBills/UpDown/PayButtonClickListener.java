/*
 * Starts the payment from PayUpDown when the network is available. It first makes the pay button
 * unclickable and shows the loader, then calls sendUpDownRequest; without a connection it only
 * shows a short toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PayButtonClickListener implements View.OnClickListener {
    private final PayUpDown activity;

    PayButtonClickListener(PayUpDown activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // Making the button unclickable blocks repeated taps while the request is in flight.
            activity.payButton.setClickable(false);
            activity.loader.showProgress(false);
            activity.sendUpDownRequest();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
