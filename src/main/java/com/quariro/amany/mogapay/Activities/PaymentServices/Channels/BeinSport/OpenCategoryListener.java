/*
 * A click handler that leaves BeinSportInquiry for ChannelCategory. It starts the activity with
 * the CLEAR_TOP and CLEAR_TASK flags, using the inquiry activity as the context.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.ChannelCategory;

class OpenCategoryListener implements View.OnClickListener {
    final BeinSportInquiry inquiry;

    OpenCategoryListener(BeinSportInquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(inquiry, ChannelCategory.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        inquiry.startActivity(i);
    }
}
