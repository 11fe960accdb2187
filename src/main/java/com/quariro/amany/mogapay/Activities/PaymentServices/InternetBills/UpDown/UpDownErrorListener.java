package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.util.Log;
import android.widget.Toast;

import c.a.a.v;
import c.a.a.w;
import c.a.a.x;

import com.quariro.amany.mogapay.R;

class UpDownErrorListener implements c.a.a.s.a_2 {
    final UpDownStep3 activity;

    UpDownErrorListener(UpDownStep3 activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        // Dismissed first so the dialog closes whichever message follows.
        activity.dialogHelper.dismiss();
        Log.e("** err step3", error.toString());
        // Exact class match: a subclass of either type falls through to the generic message.
        if (error.getClass().equals(w.class)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (error.getClass().equals(v.class)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }
}
