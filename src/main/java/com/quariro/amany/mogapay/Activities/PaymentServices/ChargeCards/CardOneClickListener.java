package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.view.View;

/**
 * Opens ChargeCards with key_card set to 1; the other card listeners send 2, 3 and 4.
 */
class CardOneClickListener implements View.OnClickListener {
    final ChargeCardsCategory category;

    CardOneClickListener(ChargeCardsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.category, ChargeCards.class);
        intent.addFlags(67141632);
        intent.putExtra("key_card", 1);
        this.category.startActivity(intent);
    }
}
