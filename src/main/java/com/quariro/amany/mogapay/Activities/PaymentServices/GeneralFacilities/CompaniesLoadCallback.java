/*
 * Retrofit callback that fills GeneralFacilitiesCompanies with the services returned by the
 * companies request. A body reporting "Success" replaces the activity's companies field and then
 * triggers setupAdapter, which runs only after that assignment. Any other result shows a toast and
 * keeps the current list untouched.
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

class CompaniesLoadCallback implements Callback<GeneralServicesList> {

    private final GeneralFacilitiesCompanies companies;

    CompaniesLoadCallback(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onResponse(Call<GeneralServicesList> call, Response<GeneralServicesList> response) {
        // Runs first in both methods, so the progress layout is hidden on success, on refusal and
        // on failure alike.
        companies.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            String responseResult = response.body().getResponse();
            String responseMessage = response.body().getMessage();
            // HTTP success alone is not enough; the body's response field must also read
            // "Success", otherwise the server's message is shown as given.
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
        // Failures are sorted by throwable type into three messages: timeout, Volley ServerError,
        // and everything else.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(companies,companies.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        }else if (t instanceof ServerError){
            Toast.makeText(companies,companies.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(companies,companies.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
