/*
 * Opens FinancialTransactionOther for one fixed service when the view is clicked. It passes the
 * service id "469" and a localized service name as extras and adds flags that clear the top and
 * the task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class OtherServiceClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory categoryActivity;

    OtherServiceClickListener(FinancialTransactionsCategory category) {
        categoryActivity = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(categoryActivity, FinancialTransactionOther.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("ServiceID", "469");
        intent.putExtra("ServiceName", categoryActivity.getResources().getString(R.string.bussinessMenSharqaia));
        categoryActivity.startActivity(intent);
    }
}
