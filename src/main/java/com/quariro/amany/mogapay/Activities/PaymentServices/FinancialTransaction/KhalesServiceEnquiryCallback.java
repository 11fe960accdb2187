/*
 * Handles the reply to a Khales service enquiry. Every outcome dismisses the progress dialog and
 * makes the enquiry button clickable again. A successful enquiry opens KhalesServicePayment and
 * passes it the enquiry details, customer number and service fields that KhalesServiceEnquiry
 * holds. An invalid secret key error clears the session and opens Login. Any other reply shows the
 * server message as a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;
import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class KhalesServiceEnquiryCallback implements Callback<ModelEnquiry> {
  final KhalesServiceEnquiry enquiry;

  KhalesServiceEnquiryCallback(KhalesServiceEnquiry enquiry){
    this.enquiry = enquiry;
  }

  @Override
  public void onFailure(Call<ModelEnquiry> call, Throwable t) {
    enquiry.progressDialog.dismiss();
    enquiry.enquiryButton.setClickable(true);
    // Timeouts and server errors get distinct messages; every other failure shows a generic retry
    // message.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof com.android.volley.ServerError) {
      Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else
      Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
    enquiry.progressDialog.dismiss();
    // The button is made clickable before the reply is examined, so each branch below leaves it
    // clickable.
    enquiry.enquiryButton.setClickable(true);
    if (!response.isSuccessful() || response.body() == null) {
      enquiry.enquiryButton.setClickable(true);
      Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

    } else {
      ModelEnquiry details = response.body();
      String res = details.getResponse();
      String message = details.getMessage();
      // Only the exact literal Success opens the payment screen; any other value goes on to the
      // error checks.
      if (res.equals("Success")) {
        Intent payIntent = new Intent(enquiry, KhalesServicePayment.class);
        // ModelEnquiry travels as an extra, so it must stay Serializable or Parcelable. The
        // receiving screen must read these exact key names.
        payIntent.putExtra("ModelEnquiry", details);
        payIntent.putExtra("number", enquiry.customerNumber);
        payIntent.putExtra("title", enquiry.serviceName);
        payIntent.putExtra("serviceId", enquiry.serviceId);
        payIntent.putExtra("ServiceType", enquiry.serviceType);
        payIntent.putExtra("cardId", enquiry.cardId);
        enquiry.startActivity(payIntent);

      } else if(res.equals("Error") && message.equals("Invalied SecretKey ")){
        enquiry.session.clearSession();
        Intent intent = new Intent(enquiry, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiry.startActivity(intent);

      } else {
        enquiry.enquiryButton.setClickable(true);
        Toast.makeText(enquiry, message, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
