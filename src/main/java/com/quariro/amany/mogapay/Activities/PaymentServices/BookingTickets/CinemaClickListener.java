/*
 * Opens TicketsEnquiry from the TicketsCategory screen for service "240" when clicked. It passes
 * that ID and the cinemacom string resource as serviceName, and sets the clear-top and clear-task
 * flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class CinemaClickListener implements View.OnClickListener {
    final TicketsCategory activity;

    CinemaClickListener(TicketsCategory ticketsCategory) {
        this.activity = ticketsCategory;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TicketsEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("serviceID", "240");
        // The name comes from the activity's resources, so it follows the device language.
        intent.putExtra("serviceName", this.activity.getResources().getString(R.string.cinemacom));
        this.activity.startActivity(intent);
    }
}
