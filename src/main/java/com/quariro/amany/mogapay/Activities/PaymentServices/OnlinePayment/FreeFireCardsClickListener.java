/*
 * Opens EnquiryOnlinePayment for one fixed service when its view in CategoryOnlinePayment is
 * clicked. It supplies the service id as a string and a display name read from resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class FreeFireCardsClickListener implements View.OnClickListener {
    final CategoryOnlinePayment activity;

    FreeFireCardsClickListener(CategoryOnlinePayment categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent enquiryActivity = new Intent(activity, EnquiryOnlinePayment.class);
        enquiryActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiryActivity.putExtra("serviceID", "497");
        enquiryActivity.putExtra("serviceName", activity.getResources().getString(R.string.freeFireCards));
        // true makes the enquiry screen demand a spinner selection and send the selected item's
        // value with the enquiry request.
        enquiryActivity.putExtra("containList", true);
        activity.startActivity(enquiryActivity);
    }
}
