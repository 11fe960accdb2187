/*
 * Retrofit callback for Home.loadCredits: depending on the status in the body, it logs the user
 * out, shows an error toast, or fills Home's credit and credit-limit views and saves the credit to
 * the session.
 */
package com.quariro.amany.mogapay.Activities;

import android.content.Intent;
import android.widget.Toast;

import app.model.credit.CreditModel;

import com.quariro.amany.mogapay.Activities.Authorization.Login;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InfoCallback implements Callback<CreditModel> {

    final Home home;
    final int refreshFlag;

    InfoCallback(Home home, int refreshFlag) {
        this.home = home;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void onResponse(Call<CreditModel> call, Response<CreditModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                // A body without a status makes equals throw a NullPointerException, which sends
                // control to the catch block below. The status "tookeen not found" clears the
                // session and opens Login.
                if (response.body().getStatus().equals("tookeen not found")) {
                    home.session.clearSession();
                    Intent intent1 = new Intent(home, Login.class);
                    // These flags start Login in a fresh task and clear the old one, so Back
                    // cannot return to Home.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    home.startActivity(intent1);
                } else {
                    // Any other non-null status is reported as an error, and the credit views are
                    // left unchanged.
                    Toast.makeText(home, "there exists error", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A body without a status carries the account data
                String cridet = response.body().getCridet1();
                String creditLimit = response.body().getCreditLimit();
                home.creditView.setText(cridet);
                home.requestedCreditView.setText(creditLimit);
                home.session.saveCredit(cridet);
            }
            // This runs after either branch, but only for a successful response with a body;
            // network failures close the dialog in onFailure.
            if (refreshFlag == 1) {
                home.progressHelper.dismiss();
            }
        }
    }

    @Override
    public void onFailure(Call<CreditModel> call, Throwable t) {
        if (refreshFlag == 1) {
            home.progressHelper.dismiss();
        }
        // This toast shows on every failure, whatever the flag.
        Toast.makeText(home, "there exists error", Toast.LENGTH_SHORT).show();
    }
}
