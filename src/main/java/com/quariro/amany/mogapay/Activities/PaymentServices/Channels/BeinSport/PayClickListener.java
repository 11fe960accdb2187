package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PayClickListener implements View.OnClickListener
{
    final BeinSportPay pay;

    PayClickListener(BeinSportPay pay)
    {
        this.pay = pay;
    }
    @Override
    public void onClick(View view)
    {
        // Connectivity is checked first. With no network, the button stays enabled and no dialog
        // is created.
        if (NetworkChecker.getInstance(pay.getApplicationContext()).isNetworkAvailable())
        {
            // Stays disabled until PaymentCallback re-enables it on a failure path. A new
            // DialogHelper is set before payBill so the callbacks dismiss this one.
            pay.payLayout.setClickable(false);
            pay.loadingDialog = new DialogHelper(pay);
            pay.loadingDialog.showProgress(false);
            pay.payBill();
        }
        else
        {
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }

}
