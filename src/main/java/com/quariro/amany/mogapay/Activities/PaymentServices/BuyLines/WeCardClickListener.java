/*
 * Opens BuyLines for the WE carrier by putting "we" in the "key_card" extra, which BuyLines
 * switches on to pick its title.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.content.Intent;
import android.view.View;

class WeCardClickListener implements View.OnClickListener {
    final CategoryBuyLines activity;

    WeCardClickListener(CategoryBuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent weLines = new Intent(activity, BuyLines.class);
        weLines.putExtra("key_card", "we");
        activity.startActivity(weLines);
    }
}
