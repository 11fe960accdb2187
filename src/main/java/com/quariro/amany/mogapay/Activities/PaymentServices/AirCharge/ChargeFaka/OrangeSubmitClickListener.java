/*
 * Validates the Orange top-up form and, when the network is up, copies the phone number and the
 * chosen card's amount and value into the activity before calling sendCharge. Each accepted click
 * creates a fresh DialogHelper and stores it as progressHelper. OrangePrintHandler and
 * PrinterCancelListener later dismiss it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class OrangeSubmitClickListener implements View.OnClickListener {
    final OrangAhsanNas activity;

    OrangeSubmitClickListener(OrangAhsanNas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a network, only a toast is shown and no fields are read.
        if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
            // An empty phone field or no selected card type blocks submission.
            if (activity.phoneEditText.getText().toString().isEmpty()
                    || activity.cardTypeSpinner.getSelectedItemId() == AdapterView.INVALID_ROW_ID) {
                Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                activity.phoneNumber = activity.phoneEditText.getText().toString();
                // The spinner's selected item id, not its position, indexes cardTypes, so the
                // adapter's ids must equal list positions.
                activity.cardAmount = activity.cardTypes.get(Integer.parseInt(activity.cardTypeSpinner.getSelectedItemId() + "")).getAmount();
                // Worked example: selected item id 2 becomes the string "2" through concatenation,
                // then parseInt gives index 2 into cardTypes.
                activity.cardValue = activity.cardTypes.get(Integer.parseInt(activity.cardTypeSpinner.getSelectedItemId() + "")).getValue();
                // Any earlier progressHelper is replaced here, and the progress dialog is already
                // showing by the time sendCharge is called.
                activity.progressHelper = new DialogHelper(activity);
                activity.progressHelper.showProgress(false);
                activity.sendCharge();

            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
