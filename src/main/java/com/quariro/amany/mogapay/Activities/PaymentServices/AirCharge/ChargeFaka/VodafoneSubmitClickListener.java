package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class VodafoneSubmitClickListener implements View.OnClickListener {
    final ChargeVodafoneMard activity;

    VodafoneSubmitClickListener(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The network is checked first, so no field is read while offline.
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // An empty phone field or a spinner with no selection blocks submission. The phone
            // field's content is not otherwise checked.
            if (activity.phoneInput.getText().toString().isEmpty() || activity.cardTypeSpinner.getSelectedItemPosition() < 0) {
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                activity.phoneNumber = activity.phoneInput.getText().toString();
                // The spinner position indexes itemList directly, so the spinner must list
                // itemList in the same order.
                activity.cardAmount = activity.itemList.get(Integer.parseInt(activity.cardTypeSpinner.getSelectedItemPosition() + "")).getAmount();
                activity.cardValue = activity.itemList.get(Integer.parseInt(activity.cardTypeSpinner.getSelectedItemPosition() + "")).getValue();

                // A new progress dialog is made on every submit and kept on the activity so
                // callbacks can dismiss it.
                activity.bluetoothHelper = new DialogHelper(activity);
                activity.bluetoothHelper.showProgress(false);
                activity.requestTopUp();

            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
