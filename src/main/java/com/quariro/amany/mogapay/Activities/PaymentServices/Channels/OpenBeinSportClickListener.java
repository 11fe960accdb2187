/*
 * ChannelCategory handler that opens BeinSportInquiry with CLEAR_TOP and CLEAR_TASK, passing the
 * R.string.beinSport text under the "channel_name" extra.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport.BeinSportInquiry;
import com.quariro.amany.mogapay.R;

class OpenBeinSportClickListener implements View.OnClickListener {
    final ChannelCategory activity;

    OpenBeinSportClickListener(ChannelCategory activity)
      {
          super();
          this.activity = activity;
      }

    public void onClick(View view) {
        Intent intent = new Intent(activity, BeinSportInquiry.class);
        // The key must match the one BeinSportInquiry looks up. The value is resource text in the
        // current locale, not a fixed code.
        intent.putExtra("channel_name", activity.getResources().getString(R.string.beinSport));
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
