/*
 * Click handler for the pay button. When a network is available it disables the button, shows a
 * progress dialog and sends the payment. Otherwise it only shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class OnlinePaymentSubmitListener implements View.OnClickListener {

    final PaymentOnlinePayment activity;

    OnlinePaymentSubmitListener(PaymentOnlinePayment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // Disabling the button blocks a second tap while the request is in flight.
            // PaymentResponseCallback makes it clickable again on both response and failure.
            activity.payOnlineLayout.setClickable(false);
            activity.dialogHelper.showProgress(false);
            activity.sendPayment();
        } else {
            Toast.makeText(activity, activity.getResources().
                            getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
