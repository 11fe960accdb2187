/*
 * Handles the pay button on PayEgyptBank. With no network it only shows a toast. Otherwise it
 * copies the four inputs onto the activity and checks that none is empty. It then blocks the
 * button, shows a progress popup and requests the service cost, whose reply PayEgyptCallback
 * handles.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PayEgyptPayClickListener implements View.OnClickListener {
  final PayEgyptBank bank;

  PayEgyptPayClickListener(PayEgyptBank bank){
    this.bank = bank;
  }

  @Override
  public void onClick(View v) {
    //check internet connection
    if (NetworkChecker.getInstance(bank.getApplicationContext()).isNetworkAvailable()) {

      // PayEgyptCallback parses the amount text as a double.
      bank.nationalId = bank.nationalIdInput.getText().toString();
      bank.customerName = bank.nameInput.getText().toString();
      bank.amount = bank.amountInput.getText().toString();
      bank.phoneNumber = bank.phoneInput.getText().toString();

      //validate inputs
      if (bank.amount.isEmpty() || bank.customerName.isEmpty() || bank.nationalId.isEmpty() || bank.phoneNumber.isEmpty()) {
        Toast.makeText(bank, bank.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
      } else {
        // The button stays unclickable until PayEgyptCallback re-enables it after a failure or a
        // non-success reply.
        bank.payButton.setClickable(false);
        bank.popupHelper = new DialogHelper(bank);
        bank.popupHelper.showProgress(false);
        bank.requestServiceCost();
      }
    } else {
      Toast.makeText(bank, bank.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
