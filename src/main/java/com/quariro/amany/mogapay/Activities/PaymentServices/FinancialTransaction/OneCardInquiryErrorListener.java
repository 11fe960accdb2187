package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.util.Log;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

class OneCardInquiryErrorListener implements c.a.a.s.a_2 {
    final OneCardInquiry activity;

    OneCardInquiryErrorListener(OneCardInquiry activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.x error) {
        // The progress layout is hidden for every kind of error.
        this.activity.progressLayout.setVisibility(8);
        Log.e("** err pay", error.toString());
        // The class must match exactly, so subclasses of c.a.a.w or c.a.a.v get the try_again
        // message.
        if (error.getClass().equals(c.a.a.w.class)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect), 1).show();
        } else if (error.getClass().equals(c.a.a.v.class)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), 1).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.try_again), 1).show();
        }
    }
}
