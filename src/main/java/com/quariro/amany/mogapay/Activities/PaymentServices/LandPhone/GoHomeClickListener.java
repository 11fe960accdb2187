/*
 * Sends the user from the land-phone bill enquiry screen back to Home. The intent flags clear the
 * current task and start Home in a new one, so nothing is left behind it on the back stack.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class GoHomeClickListener implements View.OnClickListener {
    final LandPhoneBillEnquiry enquiry;
    GoHomeClickListener(LandPhoneBillEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(enquiry, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        enquiry.startActivity(intent);
    }
}
