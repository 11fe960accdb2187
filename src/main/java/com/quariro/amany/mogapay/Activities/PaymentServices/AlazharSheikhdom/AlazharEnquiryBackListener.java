/*
 * Returns from the enquiry screen to the category screen when the back control is tapped. It
 * starts the category activity with the clear-top and clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.Intent;
import android.view.View;

class AlazharEnquiryBackListener implements View.OnClickListener {

    final AlazharEnquiry enquiry;

    AlazharEnquiryBackListener(AlazharEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(enquiry, AlazharCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiry.startActivity(intent);
    }
}
