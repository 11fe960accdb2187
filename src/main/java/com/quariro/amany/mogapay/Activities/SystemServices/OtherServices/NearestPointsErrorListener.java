/*
 * Volley error callback for fetchNearestPoints. It logs the error, shows the try_again string on a
 * timeout, and shows the error's own text for anything else.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.quariro.amany.mogapay.R;

class NearestPointsErrorListener implements Response.ErrorListener {
    final LocationNearest nearest;

    NearestPointsErrorListener(LocationNearest locationNearest) {
        nearest = locationNearest;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("**err", error.toString());
        // This compares exact classes, so a subclass of TimeoutError would take the else branch,
        // unlike an instanceof test.
        if(error.getClass().equals(TimeoutError.class)){
            Toast.makeText(nearest.getBaseContext(), nearest.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(nearest.getBaseContext(), ""+error.toString() + "", Toast.LENGTH_LONG).show();

        }
    }
}
