/*
 * Opens ClubsSubscriptionEnquiry for service "322" when tapped, with a localized display name from
 * string resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ShootingClubKatameyaClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    ShootingClubKatameyaClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // "322" is handled by the generic path, which requires only the national number and
        // forwards four extras to payment.
        intent.putExtra("ServiceID", "322");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.shooting_club_Katameya));
        this.category.startActivity(intent);
    }
}
