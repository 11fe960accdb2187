/*
 * Opens InternetBillsInquiry for service ID "125" on click; it differs from AdslNoorClickListener
 * only in the ID and the title string, and uses the same image.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class DistributorClickListener implements View.OnClickListener {
    final InternetBillsCategories categories;
    DistributorClickListener(InternetBillsCategories categories) {
        this.categories = categories;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(categories, InternetBillsInquiry.class);
        // The ID goes as a String extra under the key "ServiceID", the same key the other category
        // listeners use.
        intent.putExtra("ServiceID","125");
        intent.putExtra("title",categories.getResources().getString(R.string.distrubutor_nor));
        intent.putExtra("img",R.drawable.noor);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categories.startActivity(intent);

    }
}
