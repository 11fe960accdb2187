/*
 * Returns from the payment screen to the enquiry screen for the same service.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription;

import android.content.Intent;
import android.view.View;

class PayBackToEnquiryClickListener implements View.OnClickListener {
    final ClubsSubscriptionPay pay;

    PayBackToEnquiryClickListener(ClubsSubscriptionPay clubsSubscriptionPay) {
        this.pay = clubsSubscriptionPay;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.pay, ClubsSubscriptionEnquiry.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Only the service ID and name are sent back, so the enquiry screen is built for the same
        // service without the values entered earlier.
        intent.putExtra("ServiceID", this.pay.serviceId);
        intent.putExtra("ServiceName", this.pay.serviceName);
        this.pay.startActivity(intent);
    }
}
