/*
 * Opens the enquiry screen for service "332" on click, with a display name read from string
 * resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class MedicalSyndicateCoursesClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    MedicalSyndicateCoursesClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // With "332" the submit requires a mobile number and a service code besides the national
        // number, and both are forwarded to the payment screen.
        intent.putExtra("ServiceID", "332");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.medical_syndicate_courses));
        this.category.startActivity(intent);
    }
}
