/*
 * Opens ClubsSubscriptionEnquiry for service "328" on click, passing a display name resolved from
 * resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ShamsSportsClubClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    ShamsSportsClubClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // "328" adds no field checks in the submit listener, so the payment screen receives just
        // the four common extras.
        intent.putExtra("ServiceID", "328");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.collecting_Shams_sports_club_subscriptions));
        this.category.startActivity(intent);
    }
}
