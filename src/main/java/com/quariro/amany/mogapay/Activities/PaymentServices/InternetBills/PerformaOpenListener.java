/*
 * Starts PerformaInquiry, not the shared InternetBillsInquiry, for service ID "60" when
 * performaCard is tapped. It uses the same extras keys as the other open listeners.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Performa.PerformaInquiry;
import com.quariro.amany.mogapay.R;

class PerformaOpenListener implements View.OnClickListener {

    final InternetBillsCategories categoriesScreen;

    PerformaOpenListener(InternetBillsCategories screen) {
        categoriesScreen = screen;
    }

    @Override
    public void onClick(View v) {

        Intent newWeIntent = new Intent(categoriesScreen, PerformaInquiry.class);
        // Matches the "60" that hideUnavailableServices tests for performaCard. The logo is the
        // same logowe resource that NewWeOpenListener sends.
        newWeIntent.putExtra("ServiceID", "60");
        newWeIntent.putExtra("title", categoriesScreen.getResources().getString(R.string.performa));
        newWeIntent.putExtra("img", R.drawable.logowe);
        newWeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        categoriesScreen.startActivity(newWeIntent);

    }
}
