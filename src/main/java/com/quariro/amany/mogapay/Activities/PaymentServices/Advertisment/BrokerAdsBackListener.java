/*
 * Toolbar back handler for the advertisement form: it starts the Broker screen with the CLEAR_TOP
 * and CLEAR_TASK flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.content.Intent;
import android.view.View;

class BrokerAdsBackListener implements View.OnClickListener  {
    final BrokerAdvertisements adsActivity;

    BrokerAdsBackListener(BrokerAdvertisements adsActivity) {
        this.adsActivity = adsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intsageIntent = new Intent(adsActivity, Broker.class);
        // CLEAR_TOP finishes the activities above an existing Broker in the task, so the form is
        // removed rather than a second Broker being stacked on it.
        intsageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        adsActivity.startActivity(intsageIntent);
    }
}
