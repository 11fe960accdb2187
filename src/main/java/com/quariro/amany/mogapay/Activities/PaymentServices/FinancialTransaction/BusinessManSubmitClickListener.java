/*
 * Starts the payment from BusinessManDaahlia's confirm button once a network check passes, and
 * blocks repeat taps while the request runs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class BusinessManSubmitClickListener implements View.OnClickListener {

    final BusinessManDaahlia activity;

    BusinessManSubmitClickListener(BusinessManDaahlia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        NetworkChecker networkChecker = NetworkChecker.getInstance(activity.getApplicationContext());
        if(networkChecker.isNetworkAvailable()){

            // yesButton stays unclickable until something re-enables it; taps while offline leave
            // it untouched and only show a toast.
            activity.yesButton.setClickable(false);
            activity.printerErrorHelper.showProgress(false);
            activity.sendPayment();
        }
        else{
            Toast.makeText(activity,activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }


    }
}
