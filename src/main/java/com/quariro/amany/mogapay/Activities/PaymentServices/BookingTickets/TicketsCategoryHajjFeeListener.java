/*
 * Opens TicketsEnquiry from the TicketsCategory screen for serviceID "312" with the name from
 * R.string.hajjRequestFee.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TicketsCategoryHajjFeeListener implements View.OnClickListener {
    final TicketsCategory category;

    TicketsCategoryHajjFeeListener(TicketsCategory category) {
        this.category = category;
    }

    public void onClick(View v) {

            Intent i = new Intent(category, TicketsEnquiry.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // "312" is the only ID for which the enquiry step also requires a mobile number and
        // forwards it to TicketsPayment.
        i.putExtra("serviceID","312");
        i.putExtra("serviceName",category.getResources().getString(R.string.hajjRequestFee));
        category.startActivity(i);

    }
}
