/*
 * Positive-button handler for the GPS-disabled dialog. It opens the system location-source
 * settings screen from LocationNearest. When the user comes back, LocationNearest.onRestart
 * retries the location request if GPS is now on.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.DialogInterface;
import android.content.Intent;

class GpsSettingsListener implements DialogInterface.OnClickListener {
    final LocationNearest nearest;

    GpsSettingsListener(LocationNearest locationNearest) {
        nearest = locationNearest;
    }

    @Override
    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
        Intent callGPSSettingIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        nearest.startActivity(callGPSSettingIntent);
    }
}
