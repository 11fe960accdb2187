/*
 * Returns from the enquiry screen to the category list when its back control is clicked.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

class EnquiryBackToCategoryClickListener implements View.OnClickListener {
    final ClubsSubscriptionEnquiry enquiry;

    EnquiryBackToCategoryClickListener(ClubsSubscriptionEnquiry clubsSubscriptionEnquiry) {
        this.enquiry = clubsSubscriptionEnquiry;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.enquiry, ClubsSubscriptionCategory.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.enquiry.startActivity(intent);
    }
}
