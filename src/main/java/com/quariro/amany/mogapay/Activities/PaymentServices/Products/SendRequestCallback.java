/*
 * Retrofit callback for a product order sent from RequestProducts. It dismisses the loading dialog
 * on every outcome. On "Success" it shows a confirmation and returns to Home; on an "Agent Not
 * Found" error it clears the session and opens Login; otherwise it shows a toast. It depends on
 * onProductSelected having set loadingDialog before the request was queued.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Products;

import android.content.Intent;
import android.widget.Toast;

import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import payment.bill.PayBill;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class for sendRequest().
 */
class SendRequestCallback implements Callback<PayBill> {
    final RequestProducts products;

    SendRequestCallback(RequestProducts products) {
        this.products = products;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        products.loadingDialog.dismiss();
        // The toast is chosen by failure type: a timeout gives notConnect, an ApiException gives
        // err_try, and anything else gives try_again.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(products, products.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if(t instanceof ApiException){
            Toast.makeText(products, products.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(products, products.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        products.loadingDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String resp = response.body().getResponse();
            String message = response.body().getMessage();
            if (resp.equals("Success")) {
                Toast.makeText(products, products.getResources().getString(R.string.sendReqSuccess), Toast.LENGTH_LONG).show();
                // Home opens as a new task with the stack cleared, so the products screen is not
                // kept.
                Intent intent = new Intent(products, Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                products.startActivity(intent);
            } else if (resp.equals("Error") && message.equals("Agent Not Found")) {
                // Handled the same way as in the list request: the stored session is cleared, then
                // Login opens in a fresh task.
                products.session.clearSession();
                Intent intent = new Intent(products, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                products.startActivity(intent);
            } else {
                // Other replies show the server's message and leave the user on the product list
                // to pick again.
                Toast.makeText(products, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // An HTTP error status or an empty body gets the generic pleaseTryagain toast.
            Toast.makeText(products, products.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
