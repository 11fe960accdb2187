/*
 * Retrofit callback for SendMyPlace.sendPlaceRequest. Both paths first dismiss the loading dialog,
 * relying on SendLocationListener having created it. Failures become toasts chosen by exception
 * type. A successful body's status string decides between forcing a fresh login, confirming and
 * returning Home, or showing the status text as is.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import app.model.credit.service.ServiceStatus;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendMyPlaceCallback implements Callback<ServiceStatus> {
    final SendMyPlace place;

    SendMyPlaceCallback(SendMyPlace sendMyPlace) {
        place = sendMyPlace;
    }

    @Override
    public void onFailure(Call<ServiceStatus> call, Throwable t) {
        place.loadingDialog.dismiss();
        // A timeout shows the notConnect string; any type not matched below falls to try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(place, place.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(place, place.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(place, place.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ServiceStatus> call, Response<ServiceStatus> response) {
        place.loadingDialog.dismiss();
        // A non-2xx response or an empty body shows pleaseTryagain.
        if (response.isSuccessful() && response.body() != null) {
            String resp = response.body().getStatus();
            // The same sentinel that NearestPointsResponseListener checks, but here the whole
            // UserSession is cleared instead of writing "x".
            if (resp.equals("tookeen not found")) {
                place.userSession.clearSession();
                Intent mainIntent = new Intent(place, Login.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                place.startActivity(mainIntent);
            } else if (resp.equals("done")) {
                Toast.makeText(place, place.getResources().getString(R.string.doneSendPlace), Toast.LENGTH_LONG).show();
                Intent mainIntent = new Intent(place, Home.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                place.startActivity(mainIntent);
            } else {
                // Any other status string is shown to the user verbatim.
                Toast.makeText(place, resp, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(place, place.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
