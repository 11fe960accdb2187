/*
 * Opens TicketsEnquiry from the TicketsCategory screen for one fixed service. It passes serviceID
 * "245" and the localized name from R.string.ehgazly as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TicketsCategoryEhgazlyListener implements View.OnClickListener {
    final TicketsCategory category;

    TicketsCategoryEhgazlyListener(TicketsCategory category) {
        this.category = category;
    }

    public void onClick(View v) {

            // The activity is the context, so the intent stays in the category screen's task.
            Intent i = new Intent(category, TicketsEnquiry.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("serviceID","245");
        i.putExtra("serviceName",category.getResources().getString(R.string.ehgazly));


        category.startActivity(i);

    }
}
