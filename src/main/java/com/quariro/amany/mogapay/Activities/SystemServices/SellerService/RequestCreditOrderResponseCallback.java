/*
 * Handles the server reply to a credit request sent by RequestCreditOrder.submitOrder. Every path,
 * success or failure, first dismisses the progress dialog that RequestCreditOrderSubmitClick
 * created before sending, so that dialog must exist before this callback runs. A reply marked as
 * an error shows the server's own message and keeps the user on the form. Any other successful
 * reply sends them Home with the back stack cleared.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model.credit.RequestCreditResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RequestCreditOrderResponseCallback implements Callback<RequestCreditResponse> {
    final RequestCreditOrder order;

    RequestCreditOrderResponseCallback(RequestCreditOrder requestCreditOrder) {
        this.order = requestCreditOrder;
    }

    @Override
    public void onFailure(Call<RequestCreditResponse> call, Throwable th) {
        this.order.progressDialog.dismiss();
        // Timeouts get a connection message, and the other failures get generic retry messages.
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(this.order, this.order.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(this.order, this.order.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.order, this.order.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<RequestCreditResponse> call, Response<RequestCreditResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            this.order.progressDialog.dismiss();
            // An "Error" reply is a rejection from the server, not a transport failure, so the
            // server's text is shown and the form stays open for editing.
            if (response.body().getResponse().equals("Error")) {
                Toast.makeText(this.order, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.order, this.order.getResources().getString(R.string.doneRequest), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.order, Home.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.order.startActivity(intent);
        } else {
            this.order.progressDialog.dismiss();
            Toast.makeText(this.order, this.order.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
