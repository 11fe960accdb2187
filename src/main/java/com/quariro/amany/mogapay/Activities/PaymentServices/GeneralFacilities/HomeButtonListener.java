/*
 * Click handler that returns from a GeneralFacilitesCategory activity to the Home screen. The
 * clear-top, clear-task and new-task flags start Home in a fresh task, so Back does not return to
 * the screens left behind.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeButtonListener implements View.OnClickListener {
    final GeneralFacilitesCategory category;
    HomeButtonListener(GeneralFacilitesCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {

        Intent h = new Intent(category, Home.class);
        h.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        category.startActivity(h);
    }
}
