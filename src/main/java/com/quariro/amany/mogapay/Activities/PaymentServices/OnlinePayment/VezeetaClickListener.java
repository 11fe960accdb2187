/*
 * Opens the shared enquiry screen for one fixed service when its view in CategoryOnlinePayment is
 * clicked. It passes the service id as a string and a display name from resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class VezeetaClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    VezeetaClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "237");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.vezeeta));
        // false means only the typed number is required, and the spinner selection is never read
        // for this service.
        enquiryActivity.putExtra("containList", false);
        activity.startActivity(enquiryActivity);
    }
}
