/*
 * Confirms the purchase from the dialog. Without a network it only shows a toast. Otherwise it
 * disables the confirm button, shows a progress dialog and submits the order.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class ConfirmPurchaseClickListener implements View.OnClickListener {
    final BuyLines activity;

    ConfirmPurchaseClickListener(BuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // Blocks a second tap from sending a duplicate order; PurchaseCallback makes the
            // button clickable again on every failure path.
            activity.confirmButton.setClickable(false);
            activity.loadingDialog = new DialogHelper(activity);
            activity.loadingDialog.showProgress(false);
            activity.submitPurchase();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }
}
