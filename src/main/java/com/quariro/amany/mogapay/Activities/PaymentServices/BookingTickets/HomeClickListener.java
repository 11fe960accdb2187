/*
 * Leaves the TicketsCategory screen for Home, which becomes the root of a fresh task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeClickListener implements View.OnClickListener {
    final TicketsCategory activity;

    HomeClickListener(TicketsCategory ticketsCategory) {
        this.activity = ticketsCategory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Home.class);
        // CLEAR_TASK works together with NEW_TASK to remove every activity already in the task, so
        // Back cannot return to the tickets screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
