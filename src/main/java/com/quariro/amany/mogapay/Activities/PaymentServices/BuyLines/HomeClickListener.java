/*
 * Goes back to Home and clears the task, so the back key can't return to these screens;
 * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeClickListener implements View.OnClickListener {
    final CategoryBuyLines activity;

    HomeClickListener(CategoryBuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
