/*
 * Opens BuyLines for the Orange carrier by putting "orange" in the "key_card" extra, which
 * BuyLines switches on to pick its title.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.content.Intent;
import android.view.View;

class OrangeCardClickListener implements View.OnClickListener {
    final CategoryBuyLines activity;

    OrangeCardClickListener(CategoryBuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent orangeLines = new Intent(activity, BuyLines.class);
        orangeLines.putExtra("key_card", "orange");
        activity.startActivity(orangeLines);
    }
}
