/*
 * Opens ClubsSubscriptionEnquiry for service "329" when clicked, passing a display name resolved
 * from resources at that time.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ZohourSportsClubFifthClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    ZohourSportsClubFifthClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // "329" triggers none of the special checks in the submit listener, so only the national
        // number is required before the enquiry.
        intent.putExtra("ServiceID", "329");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.zohour_sports_club_Fifth));
        this.category.startActivity(intent);
    }
}
