package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

/**
 * Opens the Orange DSL inquiry for service "31". Unlike the Noor listeners, it passes no "img"
 * extra.
 */
class OrangeDslClickListener implements View.OnClickListener {
    final InternetBillsCategories categories;
    OrangeDslClickListener(InternetBillsCategories categories) {
        this.categories = categories;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(categories, InquiryOrangeDSL.class);
        intent.putExtra("ServiceID","31");
        intent.putExtra("title",categories.getResources().getString(R.string.orangeDsl));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categories.startActivity(intent);

    }
}
