/*
 * Toolbar navigation handler for Broker: it starts Home with CLEAR_TOP, CLEAR_TASK and NEW_TASK,
 * making Home the root of a new task and removing the broker screens beneath it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class BrokerHomeClickListener implements View.OnClickListener {
    final Broker broker;

    BrokerHomeClickListener(Broker broker) {
        this.broker = broker;
    }

    @Override
    public void onClick(View v) {
        Intent intsageIntent = new Intent(broker, Home.class);
        intsageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        broker.startActivity(intsageIntent);
    }
}
