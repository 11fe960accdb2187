/*
 * Opens the enquiry screen for service "406" on click, with a display name resolved from
 * resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class VeterinariansSyndicateClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    VeterinariansSyndicateClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // No branch in the enquiry or lookup code matches "406", so the form only needs the
        // national number.
        intent.putExtra("ServiceID", "406");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.veterinariansSyndicate));
        this.category.startActivity(intent);
    }
}
