/*
 * Returns from the charge-cards category screen to Home.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeClickListener implements View.OnClickListener {
    final ChargeCardsCategory category;

    HomeClickListener(ChargeCardsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.category, Home.class);
        // CLEAR_TASK acts only together with NEW_TASK; with both set, every activity in the
        // current task is finished and Home becomes the root of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.category.startActivity(intent);
    }
}
