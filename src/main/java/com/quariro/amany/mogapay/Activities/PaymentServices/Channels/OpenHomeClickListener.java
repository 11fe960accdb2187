/*
 * ChannelCategory's home button: it starts Home with CLEAR_TOP, CLEAR_TASK and NEW_TASK. Because
 * NEW_TASK is present, CLEAR_TASK empties the existing task, so Back from Home does not return to
 * the channel screens.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class OpenHomeClickListener implements View.OnClickListener {
    final ChannelCategory activity;

    OpenHomeClickListener(ChannelCategory activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(View view) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
    }
}
