/*
 * ChannelCategory handler that opens SendSignal with CLEAR_TOP and CLEAR_TASK and no extras.
 * SendSignal loads its own session and fixed service code in onCreate.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.view.View;

class OpenSendSignalClickListener implements View.OnClickListener {
    final ChannelCategory activity;

    OpenSendSignalClickListener(ChannelCategory activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(View view) {
        Intent intent = new Intent(activity, SendSignal.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivity(intent);
    }
}
