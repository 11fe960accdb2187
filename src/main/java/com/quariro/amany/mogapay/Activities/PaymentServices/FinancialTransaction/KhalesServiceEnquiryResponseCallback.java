/*
 * Handles the reply that loads the service list for the Khales enquiry screen. Either outcome
 * hides the progress layout first. On success it stores the returned services on the activity and
 * hides the shares section when serviceType is 2. It then calls showTypes to display them. A
 * failed request shows a toast, and any other reply shows its server message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;
import app.model.generalservices.GeneralServicesList;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class KhalesServiceEnquiryResponseCallback implements Callback<GeneralServicesList> {
  final KhalesServiceEnquiry enquiry;

  KhalesServiceEnquiryResponseCallback(KhalesServiceEnquiry enquiry){
    this.enquiry = enquiry;
  }

  @Override
  public void onFailure(Call<GeneralServicesList> call, Throwable t) {
    enquiry.progressLayout.setVisibility(View.GONE);

    if (t instanceof SocketTimeoutException) {
      Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof com.android.volley.ServerError) {
      Toast.makeText(enquiry, enquiry.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else
      Toast.makeText(enquiry, enquiry.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onResponse(Call<GeneralServicesList> call, Response<GeneralServicesList> response) {
    enquiry.progressLayout.setVisibility(View.GONE);

    if (!response.isSuccessful() || response.body() == null) {
      Toast.makeText(enquiry, enquiry.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();

    } else {
      // Logs the whole body at error level under a fixed tag for every non-empty successful HTTP
      // reply.
      Log.e("** GeneralFacicli",response.body().toString());
      String res = response.body().getResponse();
      String message = response.body().getMessage();
      if (res.equals("Success")) {
        // types is assigned before showTypes is called, so the new list is in place when showTypes
        // runs.
        enquiry.types = response.body().getServices();
        if (enquiry.serviceType == 2 ){
          // With serviceType 2 the shares section is hidden; for any other value its visibility is
          // left unchanged.
          enquiry.sharesLayout.setVisibility(View.GONE);
        }
        enquiry.showTypes();

      } else {
        // Unlike the enquiry callback, this branch does not check for the invalid secret key
        // message; it only shows the message.
        Toast.makeText(enquiry, message, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
