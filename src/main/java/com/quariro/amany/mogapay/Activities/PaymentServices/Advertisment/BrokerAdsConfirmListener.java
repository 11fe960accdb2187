/*
 * Handles the send button of the price confirmation dialog. With a network it locks the button,
 * shows the loading dialog, closes the confirmation and submits the paid announcement; without one
 * it only shows a toast and leaves the dialog open.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class BrokerAdsConfirmListener implements View.OnClickListener {
    final BrokerAdvertisements adsActivity;
    final Dialog dialog;

    BrokerAdsConfirmListener(BrokerAdvertisements adsActivity, Dialog dialog) {
        this.adsActivity = adsActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean isConnected = NetworkChecker
                .getInstance(adsActivity.getApplicationContext()).isNetworkAvailable();
        if (isConnected) {
            // The button stays unclickable while the payment is in flight;
            // BrokerAdsPaymentCallback re-enables it for every outcome except success and session
            // expiry.
            adsActivity.sendButton.setClickable(false);
            adsActivity.loadingDialog.showProgress(false);
            // The dialog closes before the request starts; sendButton still points at its button,
            // which the callback may re-enable.
            dialog.dismiss();
            adsActivity.submitAnnouncement();
        } else {
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
