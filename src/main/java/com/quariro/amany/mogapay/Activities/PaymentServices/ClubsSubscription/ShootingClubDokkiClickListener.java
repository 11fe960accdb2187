/*
 * Starts the enquiry screen for service "321" when clicked, reading the display name from
 * resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ShootingClubDokkiClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    ShootingClubDokkiClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // Neither the submit validation nor the bill lookup tests "321", so the national number
        // alone is required.
        intent.putExtra("ServiceID", "321");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.shooting_club_dokki));
        this.category.startActivity(intent);
    }
}
