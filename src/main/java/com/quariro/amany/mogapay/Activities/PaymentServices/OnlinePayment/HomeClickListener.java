/*
 * Returns from the online payment category screen to Home when the view this listener is attached
 * to is clicked.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    HomeClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent homeActivity = new Intent(activity, Home.class);
        // CLEAR_TASK together with NEW_TASK empties the existing task, so Home starts as its only
        // screen.
        homeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(homeActivity);
    }
}
