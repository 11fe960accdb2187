/*
 * Nearest-points card on CategoryOther: starts LocationNearest with CLEAR_TOP and CLEAR_TASK,
 * without the NEW_TASK flag that HomeNavListener adds.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.Intent;
import android.view.View;

class LocationNearestNavListener implements View.OnClickListener {
    final CategoryOther activity;
    LocationNearestNavListener(CategoryOther categoryOther) {
        activity = categoryOther;
    }

    @Override
    public void onClick(View view) {
        Intent mainIntent = new Intent(activity, LocationNearest.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(mainIntent);
    }
}
