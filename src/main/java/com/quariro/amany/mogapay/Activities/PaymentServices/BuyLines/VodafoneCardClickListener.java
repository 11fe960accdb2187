/*
 * Opens BuyLines for the Vodafone carrier by putting "vodafone" in the "key_card" extra, which
 * BuyLines switches on to pick its title.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.content.Intent;
import android.view.View;

class VodafoneCardClickListener implements View.OnClickListener {
    final CategoryBuyLines activity;

    VodafoneCardClickListener(CategoryBuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent vodaphoneLines = new Intent(activity, BuyLines.class);
        vodaphoneLines.putExtra("key_card", "vodafone");
        activity.startActivity(vodaphoneLines);
    }
}
