/*
 * Starts InternetBillsInquiry for service ID "3" when tedataCard is tapped, sending the ID, title
 * and logo as intent extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TedataOpenListener implements View.OnClickListener {

    final InternetBillsCategories categoriesScreen;

    TedataOpenListener(InternetBillsCategories screen) {
        categoriesScreen = screen;
    }


    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(categoriesScreen, InternetBillsInquiry.class);
        // Must stay equal to the "3" that hideUnavailableServices checks for tedataCard.
        homeIntent.putExtra("ServiceID","3");
        homeIntent.putExtra("title",categoriesScreen.getResources().getString(R.string.tedata));
        homeIntent.putExtra("img",R.drawable.logowe);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        categoriesScreen.startActivity(homeIntent);
    }
}
