/*
 * Handles the JSON array returned by fetchNearestPoints in three cases. An empty array gets a
 * fixed toast. A first element equal to "tookeen not found" overwrites the stored token and id
 * with "x" and opens Login in a fresh task. Otherwise, each element's "p" object gives lut and
 * lang strings that become a LatLng appended to nearest.points, and red markers are then drawn. An
 * element that fails JSON reading is logged and skipped; a failure reading element 0 ends the
 * whole call in the outer catch.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import app.model.credit.service.dist.DistributionInfo;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.quariro.amany.mogapay.Activities.Authorization.Login;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NearestPointsResponseListener implements Response.Listener<JSONArray> {
    final LocationNearest nearest;
    /**
     * Used here only in log lines.
     */
    final ArrayList list;

    NearestPointsResponseListener(LocationNearest locationNearest, ArrayList list) {
        nearest = locationNearest;
        this.list = list;
    }

    @Override
    public void onResponse(JSONArray array) {
        try {

            if (array.length() == 0) {

                Toast.makeText(nearest.getBaseContext(),
                        "لا يوجد أى مواقع نقط بيع قريبة",
                        Toast.LENGTH_LONG).show();
            } else {
                // getString coerces an object element to its JSON text, so a normal point list
                // compares unequal and falls through to parsing.
                if (array.getString(0).equals("tookeen not found")) {
                    // Writes through the activity's prefs field, the same field fetchNearestPoints
                    // reassigns on each call.
                    nearest.prefs = nearest.getBaseContext().getSharedPreferences(
                            "userinfo", Context.MODE_PRIVATE);
                    // Two separate edits, each applied asynchronously. Afterwards a new fetch
                    // sends "x" rather than the "0" default.
                    nearest.prefs.edit().putString("usertoken", "x").apply();
                    nearest.prefs.edit().putString("userid", "x").apply();
                    Intent mainIntent = new Intent(nearest.getBaseContext(), Login.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    nearest.startActivity(mainIntent);
                } else {
                    Log.e("**array position", array + "");

                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject userAccount = (JSONObject) array.get(i);
                            JSONObject object = userAccount.getJSONObject("p");
                            DistributionInfo info = new DistributionInfo();
                            // The same lut and lang keys the request used. Example:
                            // {"p":{"lut":"30.05","lang":"31.23"}} gives LatLng(30.05, 31.23).
                            double latit = Double.parseDouble(object.getString("lut"));
                            double longit = Double.parseDouble(object.getString("lang"));
                            LatLng distributionPoint = new LatLng(latit, longit);
                            nearest.points.add(new LatLng(distributionPoint.latitude, distributionPoint.longitude));
                        } catch (JSONException e) {
                            Log.e("**array position", "" + e.toString());
                        }

                    }
                    // This walks every stored point, including those from earlier responses, once
                    // onMapReady has set map.
                    for (int i = 0; nearest.map != null && i < nearest.points.size(); i++) {

                        LatLng point = new LatLng(nearest.points.get(i).latitude, nearest.points.get(i).longitude);
                        nearest.markerOptions.position(point);
                        // Hue 0 is red, which sets these points apart from the yellow own-position
                        // marker.
                        nearest.markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0F));
                        nearest.map.addMarker(nearest.markerOptions).showInfoWindow();
                    }
                    Log.e("**array position", "" + list);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("**json arr", "" + list);
        }
    }
}
