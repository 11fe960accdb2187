/*
 * Opens FinancialTransactionsCategory when the bound view is clicked. CLEAR_TOP asks Android to
 * remove activities above an existing instance of that screen instead of stacking a new copy.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

class OtherCategoryClickListener implements View.OnClickListener {
  final FinancialTransactionOther activity;

  OtherCategoryClickListener( FinancialTransactionOther activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent gotoCategories = new Intent(activity,
        FinancialTransactionsCategory.class);
    gotoCategories.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(gotoCategories);
  }
}
