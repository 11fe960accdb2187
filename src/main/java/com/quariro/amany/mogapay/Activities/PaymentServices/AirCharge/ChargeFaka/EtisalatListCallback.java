/*
 * Receives the Retrofit result of the service-list request and fills ChargeEtisalatMard's card
 * types from it. Every outcome hides progressLayout. Only a successful response with a body
 * replaces cardTypeList and calls populateCardTypes to show the new entries. A failed call, a
 * non-2xx status or an empty body shows a long toast and leaves cardTypeList as it was, so a list
 * loaded earlier stays in use.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.servicelist.ServiceListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EtisalatListCallback implements Callback<ServiceListResponse> {
    final ChargeEtisalatMard activity;

    EtisalatListCallback(ChargeEtisalatMard chargeEtisalatMard){
        activity = chargeEtisalatMard;
    }
    public void onFailure(Call<ServiceListResponse> call, Throwable th) {
        activity.progressLayout.setVisibility(View.GONE);
        // Checks run from most specific to least: SocketTimeoutException, then com.android.volley.ServerError, then any
        // other Throwable.
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    public void onResponse(Call<ServiceListResponse> call, Response<ServiceListResponse> response) {
        // A non-2xx status or empty body hides progressLayout and returns; onFailure
        // and the success path hide it too.
        if (!response.isSuccessful() || response.body() == null) {
            activity.progressLayout.setVisibility(View.GONE);
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        activity.progressLayout.setVisibility(View.GONE);
        // The whole list is replaced, not merged. EtisalatSubmitClickListener later uses the
        // spinner's selected id as an index into this list, so the spinner must be filled in the
        // same order as cardTypeList.
        activity.cardTypeList = response.body().getServiceList();
        // Called only after cardTypeList is set, so populateCardTypes sees the new entries.
        activity.populateCardTypes();
    }
}
