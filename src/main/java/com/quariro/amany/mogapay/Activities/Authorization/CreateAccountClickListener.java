/*
 * Gates the create-account button on connectivity. A tap asks NetworkChecker, using the
 * application context, whether a network is available, and only then runs the activity's
 * validateAndSubmit; otherwise it shows the not-connected toast and sends nothing.
 */
package com.quariro.amany.mogapay.Activities.Authorization;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class CreateAccountClickListener implements View.OnClickListener {
    final CreateNewAcc activity;

    CreateAccountClickListener(CreateNewAcc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            activity.validateAndSubmit();
        } else
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();

    }
}
