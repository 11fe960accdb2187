/*
 * Handles the service-cost reply for PayEgyptBank and, when a cost comes back, submits the
 * payment. Network failures and unsuccessful replies dismiss the popup, re-enable the pay button
 * and show a toast. A body whose status reads normally is treated as an error: the token-not-found
 * status clears the session and opens Login, and any other status asks for a retry. When reading
 * or comparing the status throws, the body is taken as a cost reply and the total is submitted.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;
import app.model.credit.ServiceCost;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayEgyptCallback implements Callback<ServiceCost> {
  final PayEgyptBank bank;

  PayEgyptCallback(PayEgyptBank bank){
    this.bank = bank;
  }

  @Override
  public void onFailure(Call<ServiceCost> call, Throwable t) {
    //hide loading dialog
    bank.popupHelper.dismiss();
    bank.payButton.setClickable(true);
    // A timeout and a server error each get their own message; any other failure shows a generic
    // retry message.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(bank, bank.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof com.android.volley.ServerError) {
      Toast.makeText(bank, bank.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else

      Toast.makeText(bank, bank.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {
    if (!response.isSuccessful() || response.body() == null) {
      //hide loading dialog
      bank.popupHelper.dismiss();
      bank.payButton.setClickable(true);

      Toast.makeText(bank, bank.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

    } else {
      try {
        String status = response.body().getStatus();

        // The comparison is exact on this literal. When status is null, equals throws and control
        // moves to the catch below, which treats the body as a cost reply.
        if (status.equals("tookeen not found")) {
          bank.preferences.clearSession();
          Intent intent = new Intent(bank, Login.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
              Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
          bank.startActivity(intent);
        } else {
          //hide loading dialog
          bank.popupHelper.dismiss();
          bank.payButton.setClickable(true);
          Toast.makeText(bank, bank.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }

      } catch (Exception e) {
        // no status in the body: it carries the cost
        //get invoice and fees
        bank.serviceCost = response.body().getCost();
        // returns is kept as the fee and sent unchanged as the second argument of
        // submitTransaction.
        bank.feeAmount = response.body().getReturns();

        //get total
        double amount = Double.parseDouble(bank.amount);
        // For example, a cost of 5 with an amount of 200 gives a totalCost
        // of 205. A non-numeric amount makes parseDouble throw from inside this catch block.
        bank.totalCost = bank.serviceCost + amount;

        //pay
        bank.submitTransaction(bank.totalCost + "", bank.feeAmount + "");
      }
    }
  }
}
