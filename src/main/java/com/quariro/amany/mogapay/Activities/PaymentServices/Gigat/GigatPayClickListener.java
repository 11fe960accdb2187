/*
 * Starts a recharge when the pay button is tapped. With a network it blocks further taps, puts a
 * new progress dialog on the activity and calls requestRecharge; without one it only shows a
 * toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class GigatPayClickListener implements View.OnClickListener {
        final AddGigatPay pay;

        GigatPayClickListener(AddGigatPay pay){
            this.pay=pay;
        }

        @Override
        public void onClick(View v) {
            NetworkChecker networkChecker = NetworkChecker.getInstance(pay.getApplicationContext());
            if (networkChecker.isNetworkAvailable()) {
                // Disabled before the request so a second tap cannot send a duplicate recharge.
                pay.payButton.setClickable(false);
                pay.progressDialog = new DialogHelper(pay);
                pay.progressDialog.showProgress(false);
                pay.requestRecharge();

            } else {
                Toast.makeText(pay, pay.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }
