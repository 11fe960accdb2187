/*
 * Returns from the Vodafone DSL inquiry screen to the internet bills categories list when the view
 * it is attached to is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

class VodafoneDslCategoriesClick implements View.OnClickListener {

    final InquiryVodafoneDsl vodafoneDslInquiry;

    VodafoneDslCategoriesClick(InquiryVodafoneDsl inquiry) {
        vodafoneDslInquiry = inquiry;
    }

    @Override
    public void onClick(View v) {
        Intent internetCategoriesIntent = new Intent(vodafoneDslInquiry, InternetBillsCategories.class);
        // No extras are sent; the categories screen builds itself from its layout and the stored
        // privileges.
        internetCategoriesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        vodafoneDslInquiry.startActivity(internetCategoriesIntent);
    }
}
