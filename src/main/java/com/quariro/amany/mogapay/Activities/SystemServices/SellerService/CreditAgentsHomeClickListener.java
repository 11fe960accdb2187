/*
 * Home button of CreditAgents: it starts Home with CLEAR_TASK and NEW_TASK, which empties the
 * current task so that Back from Home does not return to the agents list.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class CreditAgentsHomeClickListener implements View.OnClickListener {
    final CreditAgents activity;

    CreditAgentsHomeClickListener(CreditAgents activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
