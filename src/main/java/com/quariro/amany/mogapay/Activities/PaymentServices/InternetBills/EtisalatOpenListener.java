/*
 * Starts InternetBillsInquiry for service ID "36" on a tap, with the title and logo that
 * loadIntentData shows in the toolbar and the logo view.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class EtisalatOpenListener implements View.OnClickListener {

    final InternetBillsCategories categoriesScreen;

    EtisalatOpenListener(InternetBillsCategories screen) {
        categoriesScreen = screen;
    }


    @Override
    public void onClick(View v) {

        Intent homeIntent = new Intent(categoriesScreen, InternetBillsInquiry.class);
        // Same ID that hideUnavailableServices uses for etisalatCard; the inquiry screen passes it
        // on as the service argument of getInvoice.
        homeIntent.putExtra("ServiceID","36");
        homeIntent.putExtra("title",categoriesScreen.getResources().getString(R.string.etisalat));
        homeIntent.putExtra("img",R.drawable.etislaticon);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        categoriesScreen.startActivity(homeIntent);
    }
}
