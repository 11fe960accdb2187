/*
 * Handles a failed network request made from UpDownStep3. It closes the activity's progress
 * dialog, logs the error, and shows a long toast whose message depends on the exact class of the
 * error.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import com.android.volley.Response;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.quariro.amany.mogapay.R;

class UpDownErrorListener implements Response.ErrorListener {
    final UpDownStep3 activity;

    UpDownErrorListener(UpDownStep3 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dialogHelper.dismiss();
        Log.e("** err step3", error.toString());
        // The check uses exact class equality, so a subclass of TimeoutError or ServerError gets
        // the generic retry message instead.
        if (error.getClass().equals(TimeoutError.class)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (error.getClass().equals(ServerError.class)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
