/*
 * Starts EnquiryOnlinePayment for one fixed service when the view this listener is set on in
 * CategoryOnlinePayment is clicked. It passes the service id string and a localized display name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SwvlClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    SwvlClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "394");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.swvl));
        // false lets the enquiry go out with only the typed number, and no spinner choice is
        // checked or read.
        enquiryActivity.putExtra("containList", false);
        activity.startActivity(enquiryActivity);
    }
}
