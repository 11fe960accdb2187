/*
 * Opens the enquiry screen for service "318" on click, with a display name taken from the
 * localized string resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class DoctorsSyndicateSubscriptionClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    DoctorsSyndicateSubscriptionClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // Later screens compare this ID with equals against string literals, and since "318"
        // matches none of them, it needs no fields beyond the national number.
        intent.putExtra("ServiceID", "318");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.doctors_syndicate_subscription));
        this.category.startActivity(intent);
    }
}
