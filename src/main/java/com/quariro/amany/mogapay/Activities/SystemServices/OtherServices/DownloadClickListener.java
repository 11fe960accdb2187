/*
 * Handles a tap on the upgrade card. If NetworkChecker reports a network, it calls
 * CategoryOther.downloadApk; otherwise it shows a long toast with the not-connected string and
 * starts no download.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class DownloadClickListener implements View.OnClickListener {
    final CategoryOther activity;

    DownloadClickListener(CategoryOther categoryOther) {
        activity = categoryOther;
    }

    @Override
    public void onClick(View view) {

        // NetworkChecker.getInstance is given the application context rather than the activity.
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()){

            activity.downloadApk();
        }else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();

        }

    }
}
