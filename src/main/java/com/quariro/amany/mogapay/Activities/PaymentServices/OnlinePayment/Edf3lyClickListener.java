/*
 * Opens EnquiryOnlinePayment for one fixed service when the view this listener is set on in
 * CategoryOnlinePayment is clicked. It passes the service id string and a localized display name
 * from resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class Edf3lyClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    Edf3lyClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "238");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.edf3ly));
        // false lets the enquiry go out with only the typed number, and no spinner choice is read
        // or required.
        enquiryActivity.putExtra("containList", false);
        activity.startActivity(enquiryActivity);
    }
}
