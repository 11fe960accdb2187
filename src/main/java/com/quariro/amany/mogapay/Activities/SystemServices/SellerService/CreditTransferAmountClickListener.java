/*
 * Pay button of CreditTransfer: when online and an amount is entered, it captures the amount,
 * locks payButton, shows a blocking spinner in confirmDialog and calls payTransfer.
 * CreditTransferCallback is the class that dismisses that dialog.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class CreditTransferAmountClickListener implements View.OnClickListener {
    final CreditTransfer activity;

    CreditTransferAmountClickListener(CreditTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isConnected = NetworkChecker.getInstance(
                activity.getApplicationContext()).isNetworkAvailable();
        if (isConnected) {
            // Only an empty field is rejected; the amount is not parsed here.
            if (activity.amountInput.getText().toString().isEmpty()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                activity.payButton.setClickable(false);
                // The text is copied into transferAmount at click time, before payTransfer runs.
                activity.transferAmount = activity.amountInput.getText().toString();
                activity.confirmDialog = new ProgressDialog(activity);
                activity.confirmDialog.setMessage(activity.getResources().getString(R.string.wait));
                activity.confirmDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Neither Back nor a touch outside can close the spinner, so the user cannot act
                // while the request is pending.
                activity.confirmDialog.setCancelable(false);
                activity.confirmDialog.setCanceledOnTouchOutside(false);
                activity.confirmDialog.show();
                activity.payTransfer();
            }

        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
