/*
 * Opens EnquiryOnlinePayment for one fixed service when the view this listener is set on in
 * CategoryOnlinePayment is clicked. It passes the service id string and a localized display name
 * from resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ItunesClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    ItunesClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "257");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.itones));
        // true makes the enquiry screen require a spinner choice and send the chosen item's value
        // with the enquiry.
        enquiryActivity.putExtra("containList", true);
        activity.startActivity(enquiryActivity);
    }
}
