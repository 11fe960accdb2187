/*
 * Retrofit callback for the payment request. It closes the progress dialog first. On a "Success"
 * reply it stores the invoice id and bill reference on the activity, confirms the payment in a
 * toast and picks one receipt path by device name and printerType. A session-key error clears the
 * session and opens Login, and other replies show a toast. The ids are stored before any print
 * path starts, so they are already set when a print routine runs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.content.Intent;
import android.widget.Toast;

import app.payment.receipt.DeviceInfo;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentResultCallback implements Callback<PayBill> {

  /**
   * This field is package-private because PrintRunnable reaches the activity through it.
   */
  final Donation2Enquiry enquiryActivity;

  PaymentResultCallback(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onFailure(Call<PayBill> call, Throwable t) {
    enquiryActivity.dialogHelper.dismiss();
    // Timeouts and server errors have their own texts. Any other Throwable, such as a conversion
    // failure, gets try_again.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof ServerError) {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResponse(Call<PayBill> call, Response<PayBill> response) {

    enquiryActivity.dialogHelper.dismiss();
    if (response.isSuccessful() && response.body() != null){
      String status = response.body().getResponse();
      String msg = response.body().getMessage();
      if (status.equals("Success")) {
        enquiryActivity.operationNumber = response.body().getInvoiceId();
        enquiryActivity.referenceNumber = response.body().getBillRefNumber();
        Toast.makeText(enquiryActivity, R.string.paiddone, Toast.LENGTH_LONG).show();

          // Device model wins over printerType: a model containing "pax" or "morefun", in any
          // case, is handled here even if printerType is "wireless" or "bluetooth". If nothing
          // matches, no receipt is printed.
          if (DeviceInfo.deviceName.toLowerCase().contains("pax")) {
              // printLocalReceipt() runs on a new thread, so this callback returns without waiting
              // for it. The paths below call the activity directly on this callback's thread.
              Thread r1 = new Thread(new PrintRunnable(PaymentResultCallback.this));
              r1.start();
          } else if (DeviceInfo.deviceName.toLowerCase().contains("morefun")) {
              enquiryActivity.printServiceReceipt();
          }  else if(enquiryActivity.printerType.equals("wireless")) {
              enquiryActivity.printReceipt();
          } else if(enquiryActivity.printerType.equals("bluetooth")){
            enquiryActivity.showPairedDevices();
          }

      } else if (status.equals("Error") && msg.equals("Invalied SecretKey ")) {
        // Only this exact error text, trailing space included, leads to logout. The session is
        // cleared before Login starts with an empty back stack.
        enquiryActivity.userSession.clearSession();
        Intent sessionExpired = new Intent(enquiryActivity, Login.class);
        sessionExpired.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        enquiryActivity.startActivity(sessionExpired);

      } else {
        Toast.makeText(enquiryActivity, msg, Toast.LENGTH_SHORT).show();
      }

    } else {
      // This covers a non-2xx status or a missing body.
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
    }
  }
}
