/*
 * Back button handler for the games screen that returns to Home.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Games;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeNavClickListener implements View.OnClickListener {
    final GamesCategory category;

    HomeNavClickListener(GamesCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, Home.class);
        // NEW_TASK together with CLEAR_TASK makes Home the root of a fresh task, so the games
        // screen is not left on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.category.startActivity(intent);
    }
}
