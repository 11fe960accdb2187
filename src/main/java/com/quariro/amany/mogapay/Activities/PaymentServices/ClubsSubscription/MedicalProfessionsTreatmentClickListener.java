/*
 * Opens ClubsSubscriptionEnquiry for service "404" when tapped, passing a display name resolved
 * from resources when the click happens.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class MedicalProfessionsTreatmentClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    MedicalProfessionsTreatmentClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // Neither the enquiry validation nor the bill lookup has a branch for "404", so only the
        // national number is required.
        intent.putExtra("ServiceID", "404");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.medicalProfessionsTreatmentProject));
        this.category.startActivity(intent);
    }
}
