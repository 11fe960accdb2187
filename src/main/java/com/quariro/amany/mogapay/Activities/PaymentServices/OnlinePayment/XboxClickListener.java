/*
 * Starts EnquiryOnlinePayment for one fixed service when its view in CategoryOnlinePayment is
 * clicked. It passes the service id as a string and a display name read from resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class XboxClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    XboxClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "255");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.xbox));
        // true requires a spinner selection on the enquiry screen, and the selected item's value
        // is sent with the number.
        enquiryActivity.putExtra("containList", true);
        activity.startActivity(enquiryActivity);
    }
}
