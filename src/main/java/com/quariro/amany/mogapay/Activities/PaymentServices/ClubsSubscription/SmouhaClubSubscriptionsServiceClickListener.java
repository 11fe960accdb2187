/*
 * Launches ClubsSubscriptionEnquiry for service "326" when clicked, with a display name read from
 * string resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SmouhaClubSubscriptionsServiceClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    SmouhaClubSubscriptionsServiceClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // The display name is the same resource the "323" listener uses, so the ID alone separates
        // these two services downstream.
        intent.putExtra("ServiceID", "326");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.smouha_club_subscriptions_service));
        this.category.startActivity(intent);
    }
}
