/*
 * Click handler that reopens the enquiry screen for the same service. It passes the current
 * serviceId, serviceName and containsList on as the serviceID, serviceName and containList extras
 * that EnquiryOnlinePayment reads in setupScreen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

class OnlinePaymentEnquiryListener implements View.OnClickListener {

    final PaymentOnlinePayment activity;

    OnlinePaymentEnquiryListener(PaymentOnlinePayment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intentToSecondEnquiry = new Intent(activity, EnquiryOnlinePayment.class);
        intentToSecondEnquiry.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentToSecondEnquiry.putExtra("serviceID", activity.serviceId);
        intentToSecondEnquiry.putExtra("serviceName", activity.serviceName);
        // The field is containsList here, but the extra key is "containList", which is the key
        // EnquiryOnlinePayment reads.
        intentToSecondEnquiry.putExtra("containList", activity.containsList);
        activity.startActivity(intentToSecondEnquiry);
    }
}
