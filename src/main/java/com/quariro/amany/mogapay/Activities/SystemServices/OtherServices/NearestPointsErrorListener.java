package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.util.Log;
import android.widget.Toast;

import c.a.a.s;
import c.a.a.w;
import c.a.a.x;

import com.quariro.amany.mogapay.R;

class NearestPointsErrorListener implements s.a_2 {
    final LocationNearest nearest;

    NearestPointsErrorListener(LocationNearest locationNearest) {
        nearest = locationNearest;
    }

    @Override
    public void a(x error) {
        Log.e("**err", error.toString());
        // This is an exact class match, so subclasses of w take the else branch. That branch shows
        // the raw error text.
        if(error.getClass().equals(w.class)){
            Toast.makeText(nearest.getBaseContext(), nearest.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(nearest.getBaseContext(), ""+error.toString() + "", Toast.LENGTH_LONG).show();

        }
    }
}
