/*
 * Retrofit callback for the request that loads the companies list into GeneralFacilitiesCompanies.
 * When the body reports "Success", it stores the returned services in the activity's companies
 * field and then calls setupAdapter, so the list is in place before the adapter is built. Every
 * other outcome only shows a toast and leaves the list as it was.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.generalservices.GeneralServicesList;
import com.android.volley.ServerError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CompaniesFetchCallback implements Callback<GeneralServicesList> {
    private final GeneralFacilitiesCompanies companies;

    CompaniesFetchCallback(GeneralFacilitiesCompanies companies)
    {
        this.companies = companies;
    }

    @Override
    public void onResponse(Call<GeneralServicesList> call, Response<GeneralServicesList> response) {
        // Hidden before any branch, so the loading indicator is gone whatever the outcome.
        companies.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            String responseResult = response.body().getResponse();
            String responseMessage = response.body().getMessage();
            // A server-level refusal still arrives as an HTTP success. Its own message is shown
            // unchanged, and getResponse must not return null here.
            if (responseResult.equals("Success")) {
                companies.companies = response.body().getServices();
                companies.setupAdapter();
            } else {
                Toast.makeText(companies, responseMessage, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(companies,companies.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<GeneralServicesList> call, Throwable t) {
        companies.progressLayout.setVisibility(View.GONE);
        // A timeout, a Volley ServerError and any other throwable each show a different string
        // resource.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(companies,companies.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }else if (t instanceof ServerError){
            Toast.makeText(companies,companies.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(companies,companies.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }

    }
}
