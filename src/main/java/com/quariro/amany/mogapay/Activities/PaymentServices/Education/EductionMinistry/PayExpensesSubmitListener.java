/*
 * Starts the payment on PayExpenses when submit is tapped. With the network available, it makes
 * the pay layout unclickable and shows progress before branching on the service ID, so the screen
 * is locked before the request is sent. Without network it changes nothing and only shows a
 * no-internet toast. The two IDs handled are the ones BillDetailsCallback routes here.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PayExpensesSubmitListener implements View.OnClickListener {
    final PayExpenses payActivity;

    PayExpensesSubmitListener(PayExpenses payexpenses) {
        payActivity = payexpenses;
    }

    public void onClick(View v) {
        if (NetworkChecker.getInstance(payActivity.getApplicationContext()).isNetworkAvailable()) {
            payActivity.payExpensesLayout.setClickable(false);
            payActivity.progressHelper.showProgress(Boolean.valueOf(false));
            // 217 pays the tuition and 258 the school exam fees; BillDetailsCallback opens
            // PayExpenses only for these two.
            if (payActivity.serviceId.equals("217")) {
                payActivity.payTuition();
            } else if (payActivity.serviceId.equals("258")) {
                payActivity.payExamFees();
            }
        } else {
            Toast.makeText(payActivity, payActivity.getResources().getText(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
