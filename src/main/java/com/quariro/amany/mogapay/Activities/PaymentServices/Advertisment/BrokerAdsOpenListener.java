/*
 * Opens the advertisement form in mode 1 through the key_broker extra, which BrokerAdvertisements
 * maps to service id "23".
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.content.Intent;
import android.view.View;

class BrokerAdsOpenListener implements View.OnClickListener {
    final Broker broker;

    BrokerAdsOpenListener(Broker broker) {
        this.broker = broker;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(broker, BrokerAdvertisements.class);
        intent.putExtra("key_broker", 1);
        broker.startActivity(intent);
    }
}
