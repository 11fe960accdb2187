/*
 * Back button on the enquiry screen that sends the user to the menu that owns the current service
 * ID.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Transportation.CategoryTransportation;

class TicketsEnquiryBackListener implements View.OnClickListener {
    final TicketsEnquiry enquiry;

    TicketsEnquiryBackListener(TicketsEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    public void onClick(View v) {

        Intent i ;

        // Service IDs "311" and "246" go back to CategoryTransportation. Any other ID, for example
        // "243", goes back to TicketsCategory.
        if (enquiry.serviceId.equals("311")||enquiry.serviceId.equals("246"))
        {
            i = new Intent(enquiry, CategoryTransportation.class);

        }else {
             i = new Intent(enquiry, TicketsCategory.class);

        }

        // Both branches clear the stack above the target the same way.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiry.startActivity(i);
    }
}
