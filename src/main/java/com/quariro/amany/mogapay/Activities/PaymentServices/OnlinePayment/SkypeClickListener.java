/*
 * Opens the shared enquiry screen for one fixed service when its view in CategoryOnlinePayment is
 * clicked. It passes the service id string and a localized display name.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class SkypeClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    SkypeClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "253");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.skype));
        // No containList extra is added here, so the enquiry screen uses whatever default it reads
        // that flag with.
        activity.startActivity(enquiryActivity);
    }
}
