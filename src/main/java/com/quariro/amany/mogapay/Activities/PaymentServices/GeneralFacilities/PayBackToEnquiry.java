/*
 * Click listener on the pay screen that returns to GeneralFacilitiesEnquiry, passing the pay
 * activity's title, serviceId, billsId and billsName back.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

class PayBackToEnquiry implements View.OnClickListener {
    private final GeneralFacilitiesPay pay;

    PayBackToEnquiry(GeneralFacilitiesPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pay, GeneralFacilitiesEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("title", pay.title);
        // The key is serviceID here, while EnquiryResponseCallback sends serviceId to the pay
        // screen; the two spellings are separate extras.
        intent.putExtra("serviceID", pay.serviceId);
        intent.putExtra("billsID", pay.billsId);
        intent.putExtra("billsName", pay.billsName);
        pay.startActivity(intent);

    }
}
