/*
 * Starts InternetBillsInquiry for service ID "195" when newWeCard is tapped, passing the title and
 * logo extras that loadIntentData reads.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class NewWeOpenListener implements View.OnClickListener {

    final InternetBillsCategories categoriesScreen;

    NewWeOpenListener(InternetBillsCategories screen) {
        categoriesScreen = screen;
    }

    @Override
    public void onClick(View v) {

        Intent newWeIntent = new Intent(categoriesScreen, InternetBillsInquiry.class);
        // Same "195" that hideUnavailableServices tests for newWeCard. The logowe logo is also
        // sent by the Tedata, TedataDis and Performa listeners.
        newWeIntent.putExtra("ServiceID", "195");
        newWeIntent.putExtra("title", categoriesScreen.getResources().getString(R.string.newWe));
        newWeIntent.putExtra("img", R.drawable.logowe);
        newWeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        categoriesScreen.startActivity(newWeIntent);

    }
}
