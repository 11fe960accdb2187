/*
 * Confirm button of the centre-number step in CreditTransfer: when online and the number field is
 * not empty, it stores the number in centerNumber, locks confirmButton, shows a spinner in
 * loadingDialog and calls lookupCenter. CreditTransferCenterCallback is the class that dismisses
 * that dialog.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class CreditTransferCenterClickListener implements View.OnClickListener {
    final CreditTransfer activity;

    CreditTransferCenterClickListener(CreditTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isConnected = NetworkChecker.getInstance(
                activity.getApplicationContext()).isNetworkAvailable();
        if (isConnected) {
            // An empty field shows the enter_centerName prompt, and nothing is sent.
            if (activity.centerNumInput.getText().toString().equals("")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_centerName), Toast.LENGTH_SHORT).show();
            } else {
                activity.confirmButton.setClickable(false);
                activity.centerNumber = activity.centerNumInput.getText().toString();
                // A new dialog is created on each click and assigned to the field the callback
                // dismisses, so it must exist before lookupCenter starts.
                activity.loadingDialog = new ProgressDialog(activity);
                activity.loadingDialog.setMessage(activity.getResources().getString(R.string.wait));
                activity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.loadingDialog.show();
                activity.lookupCenter();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
