/*
 * Click handler that starts ChargeCardsCategory from the ChargeCards screen, with
 * FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_CLEAR_TASK added to the intent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.view.View;

class CategoryOpenListener implements View.OnClickListener{
    final ChargeCards chargeCards;

    CategoryOpenListener(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onClick(View v) {
        Intent openCategoryIntent = new Intent(chargeCards, ChargeCardsCategory.class);
        openCategoryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        chargeCards.startActivity(openCategoryIntent);
    }
}
