/*
 * Send-my-place card on CategoryOther: starts SendMyPlace with CLEAR_TOP and CLEAR_TASK, without
 * the NEW_TASK flag that the Home listeners add.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.Intent;
import android.view.View;

class SendMyPlaceNavListener implements View.OnClickListener {
    final CategoryOther activity;
    SendMyPlaceNavListener(CategoryOther categoryOther) {
        activity = categoryOther;
    }

    @Override
    public void onClick(View view) {
        Intent mainIntent = new Intent(activity, SendMyPlace.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(mainIntent);
    }
}
