/*
 * Click handler that returns from the credit request screen to Home, starting it with the
 * CLEAR_TOP and CLEAR_TASK flags and using the owning activity as the Intent's context.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class RequestCreditOrderHomeClick implements View.OnClickListener {
    final RequestCreditOrder order;

    RequestCreditOrderHomeClick(RequestCreditOrder requestCreditOrder) {
        this.order = requestCreditOrder;
    }

    public void onClick(View view) {
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
        this.order.startActivity(new Intent(this.order, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
