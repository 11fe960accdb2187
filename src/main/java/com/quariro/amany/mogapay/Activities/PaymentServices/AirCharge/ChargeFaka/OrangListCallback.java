package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.servicelist.ServiceListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the service list for OrangAhsanNas and passes it to showCardTypes; every failure is
 * reported with a toast.
 */
class OrangListCallback implements Callback<ServiceListResponse> {
    final OrangAhsanNas owner;

    OrangListCallback(OrangAhsanNas orangAhsanNas){
        owner = orangAhsanNas;
    }

    public void onFailure(Call<ServiceListResponse> call, Throwable th) {
        owner.progressLayout.setVisibility(View.GONE);
        // Checks run from most specific to least: SocketTimeoutException, then com.android.volley.ServerError, then any
        // other Throwable.
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(owner, owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(owner, owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    public void onResponse(Call<ServiceListResponse> call, Response<ServiceListResponse> response) {
        // A non-2xx status or empty body hides progressLayout and returns after a toast; onFailure
        // and the success path hide it as well.
        if (!response.isSuccessful() || response.body() == null) {
            owner.progressLayout.setVisibility(View.GONE);
            Toast.makeText(owner, owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        owner.progressLayout.setVisibility(View.GONE);
        owner.cardTypes = response.body().getServiceList();
        owner.showCardTypes();
    }
}
