/*
 * Receives the result of the paid advertisement request sent by
 * BrokerAdvertisements.submitAnnouncement. Every path first dismisses the loading dialog. Success
 * opens Home as a fresh task, and an "Error" carrying the invalid-key message clears the session
 * and opens Login. Any other result re-enables the send button and shows a message.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import payment.bill.PayBill;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BrokerAdsPaymentCallback implements Callback<PayBill> {
    final BrokerAdvertisements adsActivity;

    BrokerAdsPaymentCallback(BrokerAdvertisements announActivity) {
        this.adsActivity = announActivity;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        adsActivity.loadingDialog.dismiss();
        adsActivity.sendButton.setClickable(true);
        // Failure messages by cause: a socket timeout shows notConnect, a ServerError shows
        // err_try, and anything else shows try_again.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        adsActivity.loadingDialog.dismiss();
        // A non-2xx status or an empty body counts as a generic failure; returning here keeps the
        // code below from reading a null body.
        if (!response.isSuccessful() || response.body() == null) {
            adsActivity.sendButton.setClickable(true);
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        String response1 = response.body().getResponse();
        String message = response.body().getMessage();
        // The match is exact and case-sensitive; any other value, including "Error" with a
        // different message, falls to the last branch and shows the server's message.
        if (response1.equals("Success")) {
            Toast.makeText(adsActivity, R.string.paiddone, Toast.LENGTH_LONG).show();
            Intent intsageIntent = new Intent(adsActivity, Home.class);
            // Together these flags make Home the root of a new task, so the form and broker
            // screens are removed.
            intsageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            adsActivity.startActivity(intsageIntent);
        } else if (response1.equals("Error") && message.equals("Invalied SecretKey ")) {
            // The session is cleared before Login starts, and the send button is left disabled
            // because this screen is being replaced.
            adsActivity.sessionManager.clearSession();
            Intent intent = new Intent(adsActivity, Login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            adsActivity.startActivity(intent);

        } else {
            adsActivity.sendButton.setClickable(true);
            Toast.makeText(adsActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
