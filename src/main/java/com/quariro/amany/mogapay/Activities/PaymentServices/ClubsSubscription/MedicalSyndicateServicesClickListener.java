/*
 * Opens ClubsSubscriptionEnquiry for service "331" when clicked, passing a display name taken from
 * resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class MedicalSyndicateServicesClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    MedicalSyndicateServicesClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // "331" is the strictest ID: submitting needs delivery code, mobile number and service
        // code, and all three reach the payment screen.
        intent.putExtra("ServiceID", "331");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.medical_syndicate_services));
        this.category.startActivity(intent);
    }
}
