/*
 * Handles the reply to Home's company-info request. A "Success" reply passes its communication
 * list to home.saveCompanyInfo. An exact "Invalied SecretKey " message clears the session and
 * restarts at Login. Any other reply shows the server's message.
 */
package com.quariro.amany.mogapay.Activities;

import android.content.Intent;
import android.widget.Toast;

import payment.communication.CommunicationResponse;
import payment.communication.CompanyInfo;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CompanyInfoCallback implements Callback<CommunicationResponse> {

    final Home home;

    CompanyInfoCallback(Home home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<CommunicationResponse> call, Response<CommunicationResponse> response) {
        // A non-2xx status or an empty body falls through silently: no toast, and Home is left
        // unchanged.
        if (response.isSuccessful() && response.body() != null) {
            String responce = response.body().getResponse();
            String message = response.body().getMessage();
            if (responce.equals("Success")) {
                ArrayList<CompanyInfo> info = response.body().getCommunicationData();

                // saveCompanyInfo reads index 0, so a success must carry at least one entry.
                home.saveCompanyInfo(info);
            } else if (message.equals("Invalied SecretKey ")) {
                // This check reads only the message, not the status, so any non-"Success" reply
                // carrying that exact text logs the user out.
                home.session.clearSession();
                Intent intent1 = new Intent(home, Login.class);
                // These flags empty the back stack, so Back cannot return to Home after logout.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                home.startActivity(intent1);
            } else {
                Toast.makeText(home, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<CommunicationResponse> call, Throwable t) {
        Toast.makeText(home, home.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_SHORT).show();
    }
}
