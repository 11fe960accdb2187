/*
 * Click handler that starts ChargeCards with "key_card" set to 3, using the held
 * ChargeCardsCategory as both Context and launcher.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.view.View;

class CardThreeClickListener implements View.OnClickListener {
    final ChargeCardsCategory category;

    CardThreeClickListener(ChargeCardsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.category, ChargeCards.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Sent as an int, so the receiving side has to read it with getIntExtra.
        intent.putExtra("key_card", 3);
        this.category.startActivity(intent);
    }
}
