/*
 * Click handler for the pay button. When the network is available, it locks the pay layout and
 * shows a progress dialog, then calls sendPayment, whose reply PaymentCallback handles.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

 class PayNowClickListener implements View.OnClickListener {
    final UniversityExpensesPay pay;

    PayNowClickListener(UniversityExpensesPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(pay.getApplicationContext()).isNetworkAvailable()) {
            // PaymentCallback makes this clickable again on failure or on an error reply. After a
            // successful payment it stays locked.
            pay.payLayout.setClickable(false);
            pay.printHelper.showProgress(false);
            pay.sendPayment();
        } else
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }


}
