/*
 * Opens EnquiryOnlinePayment for one fixed service when the view this listener is attached to in
 * CategoryOnlinePayment is clicked. It passes the service id string and a localized display name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class WafrhaComClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    WafrhaComClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "248");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.wafrhaCom));
        // false lets the enquiry be submitted with just the typed number, and no spinner choice is
        // read.
        enquiryActivity.putExtra("containList", false);
        activity.startActivity(enquiryActivity);
    }
}
