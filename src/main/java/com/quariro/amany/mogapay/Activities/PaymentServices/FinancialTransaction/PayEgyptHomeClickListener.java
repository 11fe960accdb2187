/*
 * Returns to Home when the view is clicked. NEW_TASK with CLEAR_TASK empties the current task
 * before Home starts, so back navigation cannot reach the payment screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class PayEgyptHomeClickListener implements View.OnClickListener {
  final PayEgyptBank bank;

  PayEgyptHomeClickListener(PayEgyptBank bank){
    this.bank = bank;
  }

  @Override
  public void onClick(View v) {
    Intent gotoCategories = new Intent(bank, Home.class);
    gotoCategories.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    bank.startActivity(gotoCategories);
  }
}
