/*
 * Receives the last known location that LocationNearest.requestLocation asks for. For a non-null
 * location it adds a marker and zooms to it, but only if onMapReady has already set the map. It
 * then calls fetchNearestPoints with the coordinates as strings. A null location, meaning no
 * cached fix, is only logged.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class LocationFoundListener implements com.google.android.gms.tasks.OnSuccessListener<Location> {
    final LocationNearest nearest;

    LocationFoundListener(LocationNearest locationNearest) {
        nearest = locationNearest;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            Log.e("** position", location.getLatitude() + " " + location.getLongitude());
            LatLng myPosition =
                    new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions options= new MarkerOptions();
            options.title("I am here ..!");
            options.position(myPosition);
            // Hue 60 on the marker hue wheel is yellow, which sets this marker apart from the
            // hue-0 red point markers.
            options.icon(BitmapDescriptorFactory.defaultMarker(60.00f));
            // If the map is not ready yet, the marker and camera move are skipped and nothing here
            // retries them.
            if (nearest.map != null) {
                nearest.map.addMarker(options);
                nearest.map.moveCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 15.0F));
            }
            // This runs even when map is null. Longitude is passed first to match
            // fetchNearestPoints(longit, latit); string concatenation turns 31.2357 into
            // "31.2357".
            nearest.fetchNearestPoints(location.getLongitude() + "", location.getLatitude() + "");
        } else {
            Log.e("** position", "null");
        }
    }
}
