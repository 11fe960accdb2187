/*
 * Starts InternetBillsInquiry for service ID "211" when the card it is attached to is tapped. It
 * sends the ID, a title string and a logo resource as intent extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AlfagrOpenListener implements View.OnClickListener {

    final InternetBillsCategories categoriesScreen;

    AlfagrOpenListener(InternetBillsCategories screen) {
        categoriesScreen = screen;
    }

    @Override
    public void onClick(View v) {

        Intent newWeIntent = new Intent(categoriesScreen, InternetBillsInquiry.class);
        // Must match the "211" that hideUnavailableServices checks for alfagrCard.
        newWeIntent.putExtra("ServiceID", "211");
        newWeIntent.putExtra("title", categoriesScreen.getResources().getString(R.string.alfager));
        newWeIntent.putExtra("img", R.drawable.al_fagr);
        newWeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        categoriesScreen.startActivity(newWeIntent);

    }
}
