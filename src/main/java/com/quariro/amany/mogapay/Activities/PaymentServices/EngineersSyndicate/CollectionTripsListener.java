/*
 * Click handler on the category screen that opens the enquiry screen for service 316. It passes
 * the ServiceID and a localized ServiceName as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class CollectionTripsListener implements View.OnClickListener {
    final EngineersSyndicateCategory category;

    CollectionTripsListener(EngineersSyndicateCategory engineersSyndicateCategory) {
        this.category = engineersSyndicateCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.category, EngineersSyndicateEnquiry.class);
        // Stored as a String extra, so the receiver must read it with getStringExtra. getIntExtra
        // would return its default instead.
        intent.putExtra("ServiceID", "316");
        intent.putExtra("ServiceName", this.category.getResources().getString(R.string.Collection_trips));
        this.category.startActivity(intent);
    }
}
