/*
 * Starts an invoice payment when the pay button is tapped, but only if NetworkChecker reports a
 * network; otherwise it shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PayNowClickListener implements View.OnClickListener {
    final CompanyInvoicesPay pay;

    PayNowClickListener(CompanyInvoicesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(pay.getApplicationContext());
        boolean netChecker = networkChecker.isNetworkAvailable();
        if(netChecker) {
            // Disabling the button blocks a second payment while this one runs;
            // PaymentResponseCallback re-enables it on every path except success and logout.
            pay.payButton.setClickable(false);
            // A fresh DialogHelper is stored on the activity so the response callback and the
            // print handlers dismiss this same dialog.
            pay.progressDialog=new DialogHelper(pay);
            pay. progressDialog.showProgress(false);
            pay.payInvoice();

        }else {
            Toast.makeText(pay,pay.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
