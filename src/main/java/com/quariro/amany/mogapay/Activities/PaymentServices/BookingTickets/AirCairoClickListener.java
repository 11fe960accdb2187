/*
 * Opens TicketsEnquiry from the TicketsCategory screen for service "242" when clicked. It passes
 * that ID and the airCairo string resource as serviceName, and sets the clear-top and clear-task
 * flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AirCairoClickListener implements View.OnClickListener {
    final TicketsCategory activity;

    AirCairoClickListener(TicketsCategory ticketsCategory) {
        this.activity = ticketsCategory;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TicketsEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Sent as a String extra, so the receiving screen must read it with getStringExtra.
        intent.putExtra("serviceID", "242");
        intent.putExtra("serviceName", this.activity.getResources().getString(R.string.airCairo));
        this.activity.startActivity(intent);
    }
}
