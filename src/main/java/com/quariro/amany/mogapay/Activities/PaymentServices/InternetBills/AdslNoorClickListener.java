/*
 * Opens the bill inquiry screen for one fixed service when the bound view is clicked, passing the
 * service ID, a title string and an image resource as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AdslNoorClickListener implements View.OnClickListener {

    final InternetBillsCategories categories;
    AdslNoorClickListener(InternetBillsCategories categories) {
        this.categories = categories;
    }

    @Override
    public void onClick(View v) {
        // DistributorClickListener opens this same screen with a different ID and title, so these
        // extras are what select the service.
        Intent intent=new Intent(categories, InternetBillsInquiry.class);
        intent.putExtra("ServiceID","126");
        intent.putExtra("title",categories.getResources().getString(R.string.adsl_nor));
        intent.putExtra("img",R.drawable.noor);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categories.startActivity(intent);

    }
}
