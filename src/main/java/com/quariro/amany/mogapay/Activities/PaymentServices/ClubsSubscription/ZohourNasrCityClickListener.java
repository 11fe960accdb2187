/*
 * Starts the enquiry screen for service "330" on click, with the display name taken from string
 * resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ZohourNasrCityClickListener implements View.OnClickListener {
    final ClubsSubscriptionCategory category;

    ZohourNasrCityClickListener(ClubsSubscriptionCategory clubsSubscriptionCategory) {
        this.category = clubsSubscriptionCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, ClubsSubscriptionEnquiry.class);
        // Since "330" is neither "331" nor "332", no extra input fields are validated or
        // forwarded.
        intent.putExtra("ServiceID", "330");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.zohour_sports_club_nasr_city));
        this.category.startActivity(intent);
    }
}
