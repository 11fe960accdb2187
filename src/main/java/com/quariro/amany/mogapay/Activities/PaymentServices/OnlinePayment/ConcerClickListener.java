/*
 * Opens EnquiryOnlinePayment for one fixed service when the view this listener is attached to in
 * CategoryOnlinePayment is clicked. It passes the service id string and a display name taken from
 * resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class ConcerClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    ConcerClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "251");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.concer));
        // true means the enquiry screen must have a spinner item selected and sends that item's
        // value with the enquiry.
        enquiryActivity.putExtra("containList", true);
        activity.startActivity(enquiryActivity);
    }
}
