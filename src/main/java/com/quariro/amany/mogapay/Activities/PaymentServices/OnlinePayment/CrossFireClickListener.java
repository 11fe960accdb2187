/*
 * Starts the shared enquiry screen for a single fixed service when its view in
 * CategoryOnlinePayment is clicked. It hands over the service id as a string and a localized name
 * from resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class CrossFireClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    CrossFireClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "249");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.crossFire));
        // true requires a spinner choice on the enquiry screen, and the chosen item's value is
        // sent along with the number.
        enquiryActivity.putExtra("containList", true);
        activity.startActivity(enquiryActivity);
    }
}
