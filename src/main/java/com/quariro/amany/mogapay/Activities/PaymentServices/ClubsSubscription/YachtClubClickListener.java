/*
 * Opens ClubsSubscriptionEnquiry for service "325" when tapped, reading a localized display name
 * from resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class YachtClubClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    YachtClubClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // "325" follows the generic path: only the national number is validated and four extras go
        // to payment.
        intent.putExtra("ServiceID", "325");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.yacht_club_subscriptions));
        this.category.startActivity(intent);
    }
}
