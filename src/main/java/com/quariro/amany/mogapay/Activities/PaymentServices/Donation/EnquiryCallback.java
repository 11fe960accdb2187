/*
 * Retrofit callback for the donation enquiry request. On a "Success" reply it copies the provider
 * amount, service cost, commission, amount the user pays and the balance flag onto the activity,
 * then opens the confirm dialog. A session-key error clears the session and restarts at Login with
 * an empty back stack. Any other error shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.content.Intent;
import android.widget.Toast;

import app.model2.ModelEnquiry;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EnquiryCallback implements Callback<ModelEnquiry> {

  private final Donation2Enquiry enquiryActivity;

  EnquiryCallback(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onFailure(Call<ModelEnquiry> call, Throwable t) {
    enquiryActivity.dialogHelper.dismiss();
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof ServerError) {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {

    String status;
    String msg;
    // The progress dialog is dismissed first on every response, before any branch below opens the
    // confirm dialog or leaves the screen.
    enquiryActivity.dialogHelper.dismiss();

    if (response.isSuccessful() && response.body() != null) {

      ModelEnquiry enquiryResult = response.body();
      status = enquiryResult.getResponse();
      msg = enquiryResult.getMessage();
      // All five fields are assigned before showConfirmDialog() runs, so anything it reads from
      // them already holds this reply's values.
      if (status.equals("Success")) {
        enquiryActivity.billAmount = enquiryResult.getAmountInServiceProvider();
        enquiryActivity.serviceCost = enquiryResult.getServiceCost();
        enquiryActivity.commission = enquiryResult.getCommission();
        enquiryActivity.donationValue = enquiryResult.getEndUserPay();
        enquiryActivity.hasEnoughCredit = enquiryResult.isBalancePayable();
        enquiryActivity.showConfirmDialog();

      } else if (status.equals("Error") && msg.equals("Invalied SecretKey ")) {
        enquiryActivity.userSession.clearSession();
        Intent sessionExpired = new Intent(enquiryActivity, Login.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from Login cannot
        // return to this screen.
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
