/*
 * Handles a failed payment request from PayUpDown by hiding the loader, logging the error and
 * showing one of three messages chosen by the error's class.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import com.android.volley.Response;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.quariro.amany.mogapay.R;

class PaymentErrorListener implements Response.ErrorListener {
    private final PayUpDown activity;

    PaymentErrorListener(PayUpDown activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The loader is dismissed first, so it is gone whichever message follows.
        activity.loader.dismiss();

        Log.e("** err pay", error.toString());

        // This is an exact class comparison, so a subclass of TimeoutError or ServerError gets the
        // generic try_again message instead.
        if (error.getClass().equals(TimeoutError.class)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (error.getClass().equals(ServerError.class)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
