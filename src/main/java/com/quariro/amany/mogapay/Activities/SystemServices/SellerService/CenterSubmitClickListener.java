/*
 * Guards the CreateNewCenter submit button: when the network is reported available it calls
 * validateAndSubmit on the activity, and otherwise it only shows a no-internet toast.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class CenterSubmitClickListener implements View.OnClickListener {
    final CreateNewCenter activity;

    CenterSubmitClickListener(CreateNewCenter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Connectivity is checked on each click, not once at setup.
        boolean isConnected = NetworkChecker.getInstance(
                activity.getApplicationContext()).isNetworkAvailable();
        if (isConnected) {
            activity.validateAndSubmit();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
