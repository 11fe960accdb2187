/*
 * Opens the shared enquiry screen for one fixed service when the view this listener is attached to
 * in CategoryOnlinePayment is clicked. It passes a localized name and the service id string.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class FawryPayClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    FawryPayClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.fawryPay));
        enquiryActivity.putExtra("serviceID", "239");
        // false means the enquiry needs only the typed number, and the spinner selection is
        // neither checked nor read.
        enquiryActivity.putExtra("containList", false);
        activity.startActivity(enquiryActivity);
    }
}
