/*
 * Retrofit callback for the product list request from RequestProducts. It hides the progress
 * layout on every outcome. On "Success" it stores the products and displays them; on an "Agent Not
 * Found" error it clears the session and opens Login; otherwise it shows a toast. It writes
 * RequestProducts.products and reads progressLayout and session.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Products;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model.products.ProductsResponse;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class for loading products.
 */
class ProductsCallback implements Callback<ProductsResponse> {
    final RequestProducts products;

    ProductsCallback(RequestProducts products) {
        this.products = products;
    }

    @Override
    public void onFailure(Call<ProductsResponse> call, Throwable t) {
        // The failure toast is chosen by type: a SocketTimeoutException gives notConnect, an
        // ApiException gives err_try, and anything else gives try_again.
        products.progressLayout.setVisibility(View.GONE);
        if (t instanceof SocketTimeoutException)
            Toast.makeText(products, products.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if(t instanceof ApiException){
            Toast.makeText(products, products.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(products, products.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
        products.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            String resp = response.body().getResponse();
            String message = response.body().getMessage();
            if (resp.equals("Success")) {
                // The list must be stored before showProducts runs, because that method builds the
                // adapter from the products field.
                products.products = response.body().getProducts();
                products.showProducts();
            } else if (resp.equals("Error") && message.equals("Agent Not Found")) {
                // Only this exact reply clears the stored session, after which Login opens in a
                // new task with the stack cleared.
                products.session.clearSession();
                Intent intent = new Intent(products, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                products.startActivity(intent);
            } else {
                // Any other reply, including an error with a different message, shows the server's
                // message and no list is built.
                Toast.makeText(products, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // An HTTP error status or an empty body gets the generic pleaseTryagain toast.
            Toast.makeText(products, products.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
