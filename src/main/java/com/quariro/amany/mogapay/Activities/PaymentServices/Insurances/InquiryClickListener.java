/*
 * Opens InquiryInsurances when the back button of PayMasrAlhayaInsurances is tapped. It passes
 * that screen's service name and id under the ServiceName and ServiceID keys, and adds the
 * clear-top and clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

class InquiryClickListener implements View.OnClickListener {
    final PayMasrAlhayaInsurances activity;

    InquiryClickListener(PayMasrAlhayaInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InquiryInsurances.class);
        intent.putExtra("ServiceName", activity.serviceName);
        intent.putExtra("ServiceID", activity.serviceId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
