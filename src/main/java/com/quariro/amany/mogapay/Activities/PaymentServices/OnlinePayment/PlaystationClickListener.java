/*
 * Opens EnquiryOnlinePayment for one fixed service when the view this listener is attached to in
 * CategoryOnlinePayment is clicked. It passes the service id string and a localized display name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class PlaystationClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    PlaystationClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "256");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.playstation));
        // true means the enquiry screen checks for a selected spinner item and sends that item's
        // value along with the subscriber number.
        enquiryActivity.putExtra("containList", true);
        activity.startActivity(enquiryActivity);
    }
}
