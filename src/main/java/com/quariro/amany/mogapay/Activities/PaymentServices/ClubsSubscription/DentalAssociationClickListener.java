/*
 * Opens ClubsSubscriptionEnquiry for service "407" when clicked, reading the display name from
 * string resources at click time.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class DentalAssociationClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    DentalAssociationClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // Neither the submit check nor the bill lookup tests "407", so only the national number is
        // needed before the enquiry.
        intent.putExtra("ServiceID", "407");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.dentalAssociation));
        this.category.startActivity(intent);
    }
}
