/*
 * RenewART handler that returns to ChannelCategory. It starts that activity from RenewART with
 * CLEAR_TOP and CLEAR_TASK on the intent and resets nothing in RenewART first.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.view.View;

class OpenCategoryClickListener implements View.OnClickListener {
    final RenewART activity;

    OpenCategoryClickListener(RenewART activity)
      {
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
