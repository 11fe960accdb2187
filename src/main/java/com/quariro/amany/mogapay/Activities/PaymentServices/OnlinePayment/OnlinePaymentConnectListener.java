/*
 * Click handler that opens the amount entry dialog on the online payment screen, but only when
 * NetworkChecker reports a network. Otherwise it shows a short no-internet toast and does nothing
 * else.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class OnlinePaymentConnectListener implements View.OnClickListener {

    final PaymentOnlinePayment activity;

    OnlinePaymentConnectListener(PaymentOnlinePayment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The check runs at the moment of the click, so a connection that drops later is not
        // caught here.
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable())
            activity.showEditValueDialog();
        else {
            Toast.makeText(activity, activity.getResources().
                            getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
