/*
 * Opens ChargeCards for card 1 when clicked, sending 1 as the "key_card" integer extra from the
 * ChargeCardsCategory activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.view.View;

class CardOneClickListener implements View.OnClickListener {
    final ChargeCardsCategory category;

    CardOneClickListener(ChargeCardsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.category, ChargeCards.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The four card handlers are identical except for this value, which runs from 1 to 4.
        intent.putExtra("key_card", 1);
        this.category.startActivity(intent);
    }
}
