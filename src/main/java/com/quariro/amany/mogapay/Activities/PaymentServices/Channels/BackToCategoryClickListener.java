/*
 * Back button handler that SendSignal registers: a click starts ChannelCategory from the
 * SendSignal instance, with the CLEAR_TOP and CLEAR_TASK flags set on the intent and no extras
 * passed.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.view.View;

class BackToCategoryClickListener implements View.OnClickListener {
    final SendSignal activity;

    BackToCategoryClickListener(SendSignal activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, ChannelCategory.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
