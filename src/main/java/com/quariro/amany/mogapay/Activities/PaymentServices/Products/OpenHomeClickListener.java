/*
 * Back-button handler for RequestProducts. It opens Home as a new task with the clear-top and
 * clear-task flags, so the existing back stack, including the products screen, is removed.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Products;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

/**
 * Listener class for back button.
 * Opens Home.
 */
class OpenHomeClickListener implements View.OnClickListener {
    final RequestProducts products;

    OpenHomeClickListener(RequestProducts products) {
        this.products = products;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(products, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        products.startActivity(intent);
    }
}
