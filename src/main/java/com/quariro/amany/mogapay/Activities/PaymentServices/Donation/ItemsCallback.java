/*
 * Retrofit callback for the donation service list on the enquiry screen. On a "Success" reply it
 * keeps the full service items on the activity, builds a list of their names in the same order and
 * shows those names in donationTypeSpinner. SubmitClickListener later indexes serviceItems with
 * the spinner position, so that shared order must hold. Failures and error replies hide
 * progressLayout and show a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.view.View;
import android.widget.Toast;

import app.adapter.SpinnerStringAdapter;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import payment.service.DonationServiceResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ItemsCallback implements Callback<DonationServiceResponse> {

  private final Donation2Enquiry enquiryActivity;

  ItemsCallback(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onFailure(Call<DonationServiceResponse> call, Throwable t) {
    enquiryActivity.progressLayout.setVisibility(View.GONE);
    // Timeouts and server errors have dedicated messages. Every other Throwable gets the generic
    // try_again text.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof ServerError) {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResponse(Call<DonationServiceResponse> call, Response<DonationServiceResponse> response) {

      if (response.isSuccessful() && response.body() != null) {
        enquiryActivity.progressLayout.setVisibility(View.GONE);
        // The match is exact and case-sensitive. Any other value shows the server's message as a
        // short toast.
        if (response.body().getResponse().equals("Success")) {
          // Getting the list from the response
          enquiryActivity.serviceItems = response.body().getServiceList();
          // A new list is built on each call, so a repeated call replaces the names rather than
          // adding to them. For items A, B and C, the names hold A, B and C at positions 0, 1 and
          // 2, which keeps the spinner index aligned with serviceItems.
          enquiryActivity.serviceNames = new ArrayList<>();
          for (int i = 0; i <enquiryActivity.serviceItems.size(); i++) {
            enquiryActivity.serviceNames.add(enquiryActivity.serviceItems.get(i).getName());
          }
          // Initialize the adapter and assign it to the spinner
          SpinnerStringAdapter serviceItemsAdapter = new SpinnerStringAdapter(enquiryActivity, enquiryActivity.serviceNames);
          enquiryActivity.donationTypeSpinner.setAdapter(serviceItemsAdapter);

          enquiryActivity.progressLayout.setVisibility(View.GONE);
        } else {
          enquiryActivity.progressLayout.setVisibility(View.GONE);
          Toast.makeText(enquiryActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }

      } else {
        // This covers a non-2xx status or a missing body.
        enquiryActivity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
      }
    }
}
