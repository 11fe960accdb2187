/*
 * Click handler that returns from the installments category screen to the home screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeNavigationListener implements View.OnClickListener {

    final InstallmentsCategory category;

    HomeNavigationListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, Home.class);
        // NEW_TASK together with CLEAR_TASK empties the current task first, so home becomes its
        // root and back leaves no installments screen behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        category.startActivity(intent);
    }
}
