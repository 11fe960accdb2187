/*
 * Opens TicketsEnquiry from the TicketsCategory screen for one fixed service. It passes serviceID
 * "244" and the localized name from R.string.nesma as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TicketsCategoryNesmaListener implements View.OnClickListener {
    final TicketsCategory category;

    TicketsCategoryNesmaListener(TicketsCategory category) {
        this.category = category;
    }

    public void onClick(View v) {

            Intent i = new Intent(category, TicketsEnquiry.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Uses the same two extra keys as every other category listener.
        i.putExtra("serviceID","244");
        i.putExtra("serviceName",category.getResources().getString(R.string.nesma));


        category.startActivity(i);

    }
}
