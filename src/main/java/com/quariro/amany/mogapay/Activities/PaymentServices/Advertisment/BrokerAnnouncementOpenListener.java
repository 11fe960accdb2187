/*
 * Opens the advertisement form in mode 2 through the key_broker extra, which BrokerAdvertisements
 * maps to service id "24"; Broker attaches it to its announcement text.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.content.Intent;
import android.view.View;

class BrokerAnnouncementOpenListener implements View.OnClickListener {
    final Broker broker;

    BrokerAnnouncementOpenListener(Broker broker) {
        this.broker = broker;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(broker, BrokerAdvertisements.class);
        intent.putExtra("key_broker", 2);
        broker.startActivity(intent);
    }
}
