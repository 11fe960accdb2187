/*
 * Click handler that sends the payment request from the credit dialog when a network is available;
 * otherwise it only shows a no-internet toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class RetryClickListener implements View.OnClickListener {
    final SmartMeterCharging charging;

    RetryClickListener(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void onClick(View v) {

        if (NetworkChecker.getInstance(charging.getApplicationContext()).isNetworkAvailable()){
            // Made unclickable before the request, so further taps on this button cannot start
            // another payment.
            charging.yesButton.setClickable(false);
            charging.messageHelper.showProgress(false);
            charging.creditDialog.dismiss();
            charging.requestPayment();
        }else{
            Toast.makeText(charging,charging.getResources().getString(R.string.notConnect_internet),Toast.LENGTH_SHORT).show();
        }
    }
}
