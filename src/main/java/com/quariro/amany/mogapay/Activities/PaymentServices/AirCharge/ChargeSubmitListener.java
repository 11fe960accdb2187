/*
 * Submit button handler on AirChargeTotal. It checks connectivity and both input fields, and only
 * when all checks pass does it show progress, save the fields on the activity and call
 * sendAirChargeRequest.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class ChargeSubmitListener implements View.OnClickListener {
    final AirChargeTotal total;

    ChargeSubmitListener(AirChargeTotal total) {
        this.total = total;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(total.getApplicationContext()).isNetworkAvailable()) {
            // Emptiness is tested on the raw, untrimmed text, so a field holding only spaces
            // counts as filled.
            if (!total.phoneInput.getText().toString().isEmpty() && !total.valueInput.getText().toString().isEmpty()) {
                // The phone number must be exactly 11 characters. A 10- or 12-character entry only
                // shows the num_11 toast.
                if (total.phoneInput.getText().toString().length() != 11)
                    Toast.makeText(total, total.getResources().getString(R.string.num_11), Toast.LENGTH_LONG).show();
                else {
                    total.errorHandler.showProgress(false);
                    // phoneNumber and bill are assigned before sendAirChargeRequest, so they hold
                    // the text just entered.
                    total.phoneNumber = total.phoneInput.getText().toString();
                    total.bill = total.valueInput.getText().toString();
                    total.sendAirChargeRequest();
                }
            } else {
                Toast.makeText(total, total.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            }
        } else
            Toast.makeText(total, total.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
