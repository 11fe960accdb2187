/*
 * Validates the UpDownStep3 form when submit is tapped. If a network is available, it maps each of
 * the three spinner selections to an option value and stores it on the activity. Only when none of
 * them is the "-1" placeholder does it open the progress dialog and call submitRequest. Otherwise
 * it shows a toast for the first missing choice, or for the missing connection.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class UpDownSubmitClickListener implements View.OnClickListener {
    final UpDownStep3 activity;

    UpDownSubmitClickListener(UpDownStep3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(activity.getApplicationContext());
        if (networkChecker.isNetworkAvailable()) {
            // The selected item id is used as the list index, so adapter ids must equal positions;
            // parseInt throws if the id is outside int range. An empty spinner gives -1, which is
            // treated as the placeholder.
            int durationPos = Integer.parseInt("" + activity.durationSpinner.getSelectedItemId());
            // Example: a selected id of 2 reads durationOptions.get(2).getValue(). If that entry's
            // value is "-1", the check below rejects it just as it would an empty spinner.
            activity.durationValue = durationPos < 0 ? "-1" : activity.durationOptions.get(durationPos).getValue();

            int limitPos = Integer.parseInt("" + activity.limitationSpinner.getSelectedItemId());
            activity.limitationValue = limitPos < 0 ? "-1" : activity.limitationOptions.get(limitPos).getValue();

            int speedPos = Integer.parseInt("" + activity.speedSpinner.getSelectedItemId());
            activity.speedValue = speedPos < 0 ? "-1" : activity.speedOptions.get(speedPos).getValue();

            // "-1" marks the placeholder entry of each spinner
            if (activity.durationValue.equals("-1")) {
                // Duration, then limit, then speed are checked in that order, so only the first
                // missing choice is reported.
                Toast.makeText(activity, activity.getResources().getString(R.string.NoSelectedDuration), Toast.LENGTH_LONG).show();
            } else if (activity.limitationValue.equals("-1")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.NoSelectedLimit), Toast.LENGTH_LONG).show();
            } else if (activity.speedValue.equals("-1")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.NoSelectedSpeed), Toast.LENGTH_LONG).show();
            } else {
                // The dialog is opened before submitRequest so that UpDownResponseListener and
                // UpDownErrorListener have a dialog to dismiss.
                activity.dialogHelper.showProgress(Boolean.valueOf(false));
                activity.submitRequest();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }
}
