/*
 * Retrofit callback for the provider list of the Donation2 screen. A successful reply whose body
 * has the response "Success" stores the list on the activity and shows it in donationList through
 * a ProviderAdapter with a vertical LinearLayoutManager. Every other outcome shows a toast
 * instead. progressLayout is hidden on each of these paths, so the loading indicator does not
 * outlive the call.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ProviderAdapter;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.provider.ServiceProviderList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DonationCallback implements Callback<ServiceProviderList> {

  private final Donation2 donationActivity;

  DonationCallback(Donation2 donationActivity) {
    this.donationActivity = donationActivity;
  }

  @Override
  public void onFailure(Call<ServiceProviderList> call, Throwable t) {
    donationActivity.progressLayout.setVisibility(View.GONE);
    // Timeouts and server errors get their own messages. Any other Throwable, such as a body that
    // could not be converted, falls through to the generic try_again text.
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(donationActivity, donationActivity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
    } else if (t instanceof ServerError) {
      Toast.makeText(donationActivity, donationActivity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(donationActivity, donationActivity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResponse(Call<ServiceProviderList> call, Response<ServiceProviderList> response) {
    // A non-2xx status or a missing body ends here, before body() is dereferenced below.
    if (!response.isSuccessful() || response.body() == null) {
      donationActivity.progressLayout.setVisibility(View.GONE);
      Toast.makeText(donationActivity, donationActivity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
      return;
    }
    // The match is exact and case-sensitive, so "success" takes the else branch and shows the
    // server's own message.
    if (response.body().getResponse().equals("Success")) {

        // Getting the list from the response
        donationActivity.providerItems = response.body().getList();

        // Initialize the adapter and assign it to the recycler view
        donationActivity.providerAdapter = new ProviderAdapter(donationActivity.providerItems , donationActivity);
        donationActivity.donationList.setLayoutManager(new LinearLayoutManager(donationActivity));
        donationActivity.donationList.setAdapter(donationActivity.providerAdapter);
         donationActivity.progressLayout.setVisibility(View.GONE);

      } else {
        donationActivity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(donationActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
      }
  }
}
