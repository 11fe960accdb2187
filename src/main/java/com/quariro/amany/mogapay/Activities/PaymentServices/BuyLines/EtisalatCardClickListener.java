/*
 * Opens BuyLines for the Etisalat carrier by putting "etisalat" in the "key_card" extra, which
 * BuyLines switches on to pick its title.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.content.Intent;
import android.view.View;

class EtisalatCardClickListener implements View.OnClickListener {
    final CategoryBuyLines activity;

    EtisalatCardClickListener(CategoryBuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent eatislatLines = new Intent(activity, BuyLines.class);
        eatislatLines.putExtra("key_card", "etisalat");
        activity.startActivity(eatislatLines);
    }
}
