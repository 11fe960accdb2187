/*
 * Volley error listener for a OneCardInquiry request. It hides progressLayout, logs the error
 * under the tag shown, and picks one of three toasts by the error's exact class.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import com.android.volley.VolleyError;

import com.android.volley.Response;

import android.util.Log;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

class OneCardInquiryErrorListener implements Response.ErrorListener {
    final OneCardInquiry activity;

    OneCardInquiryErrorListener(OneCardInquiry activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // scrollView visibility is left unchanged here, unlike the success path, which reveals it.
        this.activity.progressLayout.setVisibility(View.GONE);
        Log.e("** err pay", error.toString());
        // The class must match exactly, so subclasses of com.android.volley.TimeoutError or com.android.volley.ServerError get the try_again
        // message.
        if (error.getClass().equals(com.android.volley.TimeoutError.class)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (error.getClass().equals(com.android.volley.ServerError.class)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
