/*
 * Click handler for the mobile bills screen's home button. It starts Home with flags that clear
 * the current task and open a new one, so none of the earlier screens stay on the back stack.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class MobileBillsHomeListener implements View.OnClickListener {

    final MobileBillsCategory activity;

    MobileBillsHomeListener(MobileBillsCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intentToMain = new Intent(activity, Home.class);
        intentToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intentToMain);
    }
}
