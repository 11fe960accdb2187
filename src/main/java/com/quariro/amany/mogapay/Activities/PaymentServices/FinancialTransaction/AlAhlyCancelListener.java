/*
 * Dismisses the finance activity's dialog helper whenever a dialog built with this listener is
 * cancelled, for example by the back key or a touch outside it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.DialogInterface;

class AlAhlyCancelListener implements DialogInterface.OnCancelListener {
  final AlAhlyRealEstateFinance finance;

  AlAhlyCancelListener(AlAhlyRealEstateFinance finance){
    this.finance = finance;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    finance.dialogHelper.dismiss();
  }
}
