/*
 * Closes cardsDialog and opens the Result screen with keyR "2" and typeR set to cardType. Unlike
 * the code 103 branch in PrintHandler, it passes no SpinnerPosition.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Result;

class ResultOpenListener implements View.OnClickListener{
    final ChargeCards chargeCards;

    ResultOpenListener(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onClick(View v) {
        chargeCards.cardsDialog.dismiss();
        Intent intent_print = new Intent(chargeCards, Result.class);
        intent_print.putExtra("keyR", "2");
        intent_print.putExtra("typeR", chargeCards.cardType);
        chargeCards.startActivity(intent_print);
    }
}
