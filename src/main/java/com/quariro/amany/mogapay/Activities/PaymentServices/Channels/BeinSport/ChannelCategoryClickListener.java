/*
 * Click handler for BeinSportPay that opens the ChannelCategory screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.ChannelCategory;

class ChannelCategoryClickListener implements View.OnClickListener {
    final BeinSportPay pay;

    ChannelCategoryClickListener(BeinSportPay pay) {
        this.pay = pay;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(pay, ChannelCategory.class);
        // CLEAR_TOP brings an existing ChannelCategory in the back stack forward and finishes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pay.startActivity(intent);
    }
}
