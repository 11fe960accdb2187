/*
 * Opens TicketsEnquiry from the TicketsCategory screen for one fixed service. It passes serviceID
 * "310" and the localized name from R.string.bookingbluebus as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TicketsCategoryBlueBusListener implements View.OnClickListener {
    final TicketsCategory category;

    TicketsCategoryBlueBusListener(TicketsCategory category) {
        this.category = category;
    }

    public void onClick(View v) {

            Intent i = new Intent(category, TicketsEnquiry.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The ID is a string, not a number; it is compared with equals() later in the flow.
        i.putExtra("serviceID","310");
        i.putExtra("serviceName",category.getResources().getString(R.string.bookingbluebus));

        category.startActivity(i);

    }
}
