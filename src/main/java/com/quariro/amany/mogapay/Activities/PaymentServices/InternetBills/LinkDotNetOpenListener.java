/*
 * Starts InternetBillsInquiry for service ID "8" when linkDotNetCard is tapped, with a title
 * string and a logo resource as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class LinkDotNetOpenListener implements View.OnClickListener {

    final InternetBillsCategories categoriesScreen;

    LinkDotNetOpenListener(InternetBillsCategories screen) {
        categoriesScreen = screen;
    }


    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(categoriesScreen, InternetBillsInquiry.class);
        // Matches the "8" that hideUnavailableServices checks for linkDotNetCard, and becomes
        // serviceId on the inquiry screen.
        homeIntent.putExtra("ServiceID","8");
        homeIntent.putExtra("title",categoriesScreen.getResources().getString(R.string.linkdotnet));
        homeIntent.putExtra("img",R.drawable.logo_link2);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        categoriesScreen.startActivity(homeIntent);
    }
}
