/*
 * Retrofit callback for Home's golden points request: when the reply succeeds with a body whose
 * response field is "Success", the points are written into Home's goldenPointsView; any other
 * reply or a network failure leaves the view unchanged.
 */
package com.quariro.amany.mogapay.Activities;

import app.model.credit.GoldenPoints;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GoldenPointsCallback implements Callback<GoldenPoints> {

    final Home home;

    GoldenPointsCallback(Home home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<GoldenPoints> call, Response<GoldenPoints> response) {
        if (response.isSuccessful() && response.body() != null) {
            String response1 = response.body().getResponse();
            if (response1.equals("Success")) {
                // The points are a double shown through String.valueOf, so a value of 12 appears
                // as "12.0".
                double points = response.body().getPoints();
                home.goldenPointsView.setText(String.valueOf(points));
            }
        }
    }

    @Override
    public void onFailure(Call<GoldenPoints> call, Throwable t) {

    }
}
