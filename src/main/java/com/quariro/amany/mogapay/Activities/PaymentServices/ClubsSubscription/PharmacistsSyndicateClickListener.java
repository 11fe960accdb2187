/*
 * Opens ClubsSubscriptionEnquiry for service "405" on click, reading the display name from string
 * resources at that moment.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class PharmacistsSyndicateClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    PharmacistsSyndicateClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // "405" matches none of the IDs the enquiry code tests, so only the national number must
        // be filled before the enquiry.
        intent.putExtra("ServiceID", "405");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.pharmacistsSyndicate));
        this.category.startActivity(intent);
    }
}
