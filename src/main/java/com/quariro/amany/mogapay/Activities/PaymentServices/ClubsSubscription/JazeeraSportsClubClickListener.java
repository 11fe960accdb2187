/*
 * Opens ClubsSubscriptionEnquiry for service "327" when clicked, reading the display name from
 * string resources at click time.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class JazeeraSportsClubClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    JazeeraSportsClubClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // "327" triggers no extra field checks in the submit listener, so the national number
        // alone is enough.
        intent.putExtra("ServiceID", "327");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.jazeera_sports_club_subscriptions_service));
        this.category.startActivity(intent);
    }
}
