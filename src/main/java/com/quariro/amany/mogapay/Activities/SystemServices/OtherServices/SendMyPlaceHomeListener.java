/*
 * Back button on SendMyPlace: opens Home with NEW_TASK and CLEAR_TASK, so Home is left as the only
 * activity in its task, the same as HomeNavListener does for CategoryOther.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class SendMyPlaceHomeListener implements View.OnClickListener {
    final SendMyPlace place;
    SendMyPlaceHomeListener(SendMyPlace sendMyPlace) {
        place = sendMyPlace;
    }
    @Override
    public void onClick(View view) {
        Intent mainIntent = new Intent(place, Home.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        place.startActivity(mainIntent);
    }
}
