/*
 * Receives the list of options for a list-based service shown on the enquiry screen. Both outcomes
 * first hide the activity's progress layout. On success the list is stored in the activity's types
 * field and handed to populateTypes. On failure or an unsuccessful reply a toast is shown instead,
 * and types is left unchanged.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.servicekeys.amounts.ServiceKeyList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ItemsLoadCallback implements Callback<ServiceKeyList> {
    final EnquiryOnlinePayment activity;

    ItemsLoadCallback(EnquiryOnlinePayment enquiryActivity) {
        this.activity = enquiryActivity;
    }

    @Override
    public void onFailure(Call<ServiceKeyList> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        // SocketTimeoutException is checked first. com.android.volley.ServerError gets err_try, and any other throwable
        // gets try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ServiceKeyList> call, Response<ServiceKeyList> response) {
        activity.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            // Storing the list in types matters because SubmitClickListener later indexes this
            // same list by the spinner's selected item id to pick the value sent with the enquiry.
            activity.types = response.body().getServiceList();
            activity.populateTypes(activity.types);
        } else {
            // Reached for HTTP error codes and for a successful reply whose body is null.
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
