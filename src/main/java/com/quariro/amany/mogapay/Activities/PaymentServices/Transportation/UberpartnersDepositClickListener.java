/*
 * Opens the online-payment enquiry screen for service "288" when its card in
 * CategoryTransportation is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Transportation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment.EnquiryOnlinePayment;
import com.quariro.amany.mogapay.R;

class UberpartnersDepositClickListener implements View.OnClickListener {

    /**
     * Owning screen, which supplies the Intent context and the localized service name and starts
     * the next activity.
     */
    final CategoryTransportation activity;

    UberpartnersDepositClickListener(CategoryTransportation context) {
        activity = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EnquiryOnlinePayment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Must match the ID that CategoryTransportation.hideIfDisabled tests when it decides
        // whether this card is shown.
        intent.putExtra("serviceID", "288");
        intent.putExtra("serviceName", activity.getResources().getString(R.string.depositUberpartners));
        activity.startActivity(intent);
    }
}
