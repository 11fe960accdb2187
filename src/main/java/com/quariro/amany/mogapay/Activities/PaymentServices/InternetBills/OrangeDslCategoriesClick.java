/*
 * Returns from the Orange DSL inquiry screen to the internet bills categories list when the view
 * it is attached to is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.content.Intent;
import android.view.View;

class OrangeDslCategoriesClick implements View.OnClickListener {

    final InquiryOrangeDSL orangeDslInquiry;

    OrangeDslCategoriesClick(InquiryOrangeDSL inquiry) {
        orangeDslInquiry = inquiry;
    }

    @Override
    public void onClick(View v) {
        Intent internetCategoriesIntent = new Intent(orangeDslInquiry, InternetBillsCategories.class);
        // No extras are needed; the categories screen builds itself from its layout and the stored
        // privileges.
        internetCategoriesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        orangeDslInquiry.startActivity(internetCategoriesIntent);

    }
}
