/*
 * Back button on CategoryOther: opens Home in a new task and clears the old one.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeNavListener implements View.OnClickListener {
    final CategoryOther activity;
    HomeNavListener(CategoryOther categoryOther) {
        activity = categoryOther;
    }

    @Override
    public void onClick(View view) {
        Intent mainIntent = new Intent(activity, Home.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. Combined, they leave Home as the
        // only activity in its task, so pressing back does not return here.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(mainIntent);
    }
}
