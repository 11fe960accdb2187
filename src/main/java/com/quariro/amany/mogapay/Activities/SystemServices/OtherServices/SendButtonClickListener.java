/*
 * Handles a tap on the send-location layout in SendMyPlace. Without fine-location permission it
 * returns silently. Otherwise it asks the activity's fused client for the last location and hands
 * it to SendLocationListener, which reaches the activity back through this listener's place field.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

class SendButtonClickListener implements View.OnClickListener {
    final SendMyPlace place;

    SendButtonClickListener(SendMyPlace sendMyPlace) {
        place = sendMyPlace;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(place,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            // SendMyPlace sets locationClient before attaching this listener, so it is non-null
            // here.
            place.locationClient.getLastLocation().addOnSuccessListener(place, new SendLocationListener(this));
        }
    }
}
