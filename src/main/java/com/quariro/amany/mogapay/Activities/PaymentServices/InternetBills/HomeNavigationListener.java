/*
 * Returns from the internet bills categories screen to Home when the back button is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeNavigationListener implements View.OnClickListener {

    final InternetBillsCategories categoriesScreen;

    HomeNavigationListener(InternetBillsCategories screen) {
        categoriesScreen = screen;
    }


    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(categoriesScreen, Home.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the current task and makes Home its new
        // root, so Back cannot return here.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        categoriesScreen.startActivity(homeIntent);
    }
}
