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

      // The field names differ from the inputs: terminalId holds the amount text, which
      // PayEgyptCallback parses as a double.
      bank.paymentCode = bank.nationalIdInput.getText().toString();
      bank.providerId = bank.nameInput.getText().toString();
      bank.terminalId = bank.amountInput.getText().toString();
      bank.serviceCode = bank.phoneInput.getText().toString();

      //validate inputs
      if (bank.terminalId.isEmpty() || bank.providerId.isEmpty() || bank.paymentCode.isEmpty() || bank.serviceCode.isEmpty()) {
        Toast.makeText(bank, bank.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
      } else {
        // payButton stays unclickable until a PayEgyptCallback failure path re-enables it.
        bank.payButton.setClickable(false);
        bank.popupHelper = new DialogHelper(bank);
        bank.popupHelper.showProgress(false);
        bank.sendPaymentRequest();
      }
    } else {
      Toast.makeText(bank, bank.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
