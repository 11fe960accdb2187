/*
 * Starts InquiryVodafoneDsl, the form with amount, client name and mobile number fields, for
 * service ID "129" when vodDslCard is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class VodDslOpenListener implements View.OnClickListener {

    final InternetBillsCategories categoriesScreen;

    VodDslOpenListener(InternetBillsCategories screen) {
        categoriesScreen = screen;
    }

    @Override
    public void onClick(View v) {

        Intent vodDslIntent = new Intent(categoriesScreen, InquiryVodafoneDsl.class);
        // Must stay equal to the "129" that hideUnavailableServices checks for vodDslCard.
        vodDslIntent.putExtra("ServiceID", "129");
        vodDslIntent.putExtra("title", categoriesScreen.getResources().getString(R.string.vodDsl));
        vodDslIntent.putExtra("img", R.drawable.vod_dsl);
        vodDslIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        categoriesScreen.startActivity(vodDslIntent);

    }
}
