/*
 * Handles the reply to the bill payment request from AlAhlyRealEstateFinance. Every outcome first
 * dismisses the progress dialog, and failures and rejected replies make the yes button clickable
 * again so the user can retry. A successful payment stores the invoice id and bill reference on
 * the activity, then starts a receipt print path chosen first by device name and then by printer
 * type. An error reply with the invalid secret key message clears the session and opens Login.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;
import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlAhlyFinanceCallback implements Callback<PayBill> {
  final AlAhlyRealEstateFinance finance;

  AlAhlyFinanceCallback(AlAhlyRealEstateFinance finance){
    this.finance = finance;
  }

  @Override
  public void onFailure(Call<PayBill> call, Throwable t) {
    finance.dialogHelper.dismiss();
    finance.yesButton.setClickable(true);
    // Timeouts and server errors each get their own message; any other failure falls back to a
    // generic retry message.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(finance, finance.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof com.android.volley.ServerError) {
      Toast.makeText(finance, finance.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else

      Toast.makeText(finance, finance.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onResponse(Call<PayBill> call, Response<PayBill> response) {
    finance.dialogHelper.dismiss();
    if (!response.isSuccessful() || response.body() == null) {
      finance.yesButton.setClickable(true);

      Toast.makeText(finance, finance.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

    } else {
      String res = response.body().getResponse();
      String message = response.body().getMessage();
      if (res.equals("Success")) {
        finance.operationNumber = response.body().getInvoiceId();
        finance.referenceNumber = response.body().getBillRefNumber();

        Toast.makeText(finance, R.string.paiddone, Toast.LENGTH_LONG).show();

        // pick the print path by device, then by printer type
        if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
          // Retrofit delivers this callback on the Android main thread, so the PAX receipt prints
          // on a new background thread, while the other branches run inline.
          new Thread(new StartPaxTaskRunnable(this)).start();
        } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
          finance.printLocalReceipt();
        } else if (finance.printerType.equals("wireless")) {
          finance.printServiceReceipt();
        } else if (finance.printerType.equals("bluetooth")) {
          finance.showPairedDevices();
        }
      } else if(res.equals("Error") && message.equals("Invalied SecretKey ")){
        finance.userSession.clearSession();
        Intent intent = new Intent(finance, Login.class);
        // NEW_TASK with CLEAR_TASK empties the current task before Login starts, so back
        // navigation cannot reach this payment screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        finance.startActivity(intent);

      } else {
        Toast.makeText(finance, message, Toast.LENGTH_SHORT).show();
        finance.yesButton.setClickable(true);
      }
    }
  }
}
