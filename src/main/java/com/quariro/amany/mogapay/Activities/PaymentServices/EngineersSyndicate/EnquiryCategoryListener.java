package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.Intent;
import android.view.View;

/**
 * Goes back from the enquiry screen to the category list, with the same CLEAR_TOP | CLEAR_TASK
 * flags (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK) used throughout.
 */
class EnquiryCategoryListener implements View.OnClickListener {
    final EngineersSyndicateEnquiry enquiry;

    EnquiryCategoryListener(EngineersSyndicateEnquiry engineersSyndicateEnquiry) {
        this.enquiry = engineersSyndicateEnquiry;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.enquiry, EngineersSyndicateCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.enquiry.startActivity(intent);
    }
}
