/*
 * Starts the shared enquiry screen for a single fixed service when its view in
 * CategoryOnlinePayment is clicked. It passes the service id as a string and a display name from
 * resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class LinxClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    LinxClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "247");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.linx));
        // false lets the enquiry go out with only the typed number, and no spinner choice is read.
        enquiryActivity.putExtra("containList", false);
        activity.startActivity(enquiryActivity);
    }
}
