/*
 * Launches the enquiry screen for service "319" when tapped, with a localized display name taken
 * from resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class PharmacistsSyndicateSubscriptionClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    PharmacistsSyndicateSubscriptionClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // Later screens compare the ID as a string with equals, and because "319" has no special
        // branch, it needs only the national number.
        intent.putExtra("ServiceID", "319");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.pharmacists_syndicate_subscription));
        this.category.startActivity(intent);
    }
}
