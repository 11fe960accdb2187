/*
 * Gates a click on network availability: when NetworkChecker reports a connection, the owning
 * activity's edit-value dialog opens; otherwise a short toast shows the not-connected message. The
 * checker is obtained with the application context, while the activity itself hosts the dialog and
 * toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class InternetCheckClickListener implements View.OnClickListener {
    final FinancialTransactionOther activity;

    InternetCheckClickListener(FinancialTransactionOther activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        //////////////////////////////check internet ////////////////////////////////
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            activity.showEditValueDialog();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
