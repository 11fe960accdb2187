/*
 * Opens the enquiry screen for service "323" on click, passing a display name taken from resources
 * at click time.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SmouhaClubSubscriptionsClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    SmouhaClubSubscriptionsClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // This display name resource is also used by the listener that sends "326", so only the ID
        // tells the two apart.
        intent.putExtra("ServiceID", "323");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.smouha_club_subscriptions_service));
        this.category.startActivity(intent);
    }
}
