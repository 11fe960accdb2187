/*
 * Retrofit callback for the university list request on the category screen. Both outcomes hide the
 * progress layout first. A 2xx reply with a body sends its university list to showExpenses, while
 * failures and other replies only show a toast. The toast depends on the exception type or on the
 * missing body.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.view.View;
import android.widget.Toast;

import app.api.net.ApiException;

import com.quariro.amany.mogapay.R;

import app.api.model.university.UniversityListItem;
import app.api.model.university.UniversityListResponse;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UniversityExpensesCategoryCallback implements Callback<UniversityListResponse> {
    final UniversityExpensesCategory category;

    UniversityExpensesCategoryCallback(UniversityExpensesCategory category) {
        this.category = category;
    }

    @Override
    public void onFailure(Call<UniversityListResponse> call, Throwable t) {
        category.progressLayout.setVisibility(View.GONE);
        // A timeout, an ApiException, and any other throwable each show a different message.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(category, category.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ApiException)
            Toast.makeText(category, category.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(category, category.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<UniversityListResponse> call, Response<UniversityListResponse> response) {
        category.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            // The list is passed on unchecked, so showExpenses gets whatever getUniversityList
            // returns, including an empty or null list.
            List<UniversityListItem> list = response.body().getUniversityList();
            category.showExpenses(list);

        } else
            Toast.makeText(category, category.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
    }
}
