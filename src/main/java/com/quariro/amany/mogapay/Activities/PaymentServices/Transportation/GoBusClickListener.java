/*
 * Opens the ticket-booking enquiry screen for service "246" when its card in
 * CategoryTransportation is tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Transportation;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets.TicketsEnquiry;
import com.quariro.amany.mogapay.R;

class GoBusClickListener implements View.OnClickListener {

    /**
     * Owning screen, used as the Intent context, as the source of resources and as the launcher.
     */
    final CategoryTransportation activity;

    GoBusClickListener(CategoryTransportation context) {
        activity = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TicketsEnquiry.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // Same ID that CategoryTransportation.hideIfDisabled checks before it shows this card.
    intent.putExtra("serviceID", "246");
    intent.putExtra("serviceName", activity.getResources().getString(R.string.goBus));
    activity.startActivity(intent);
    }
}
