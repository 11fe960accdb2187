/*
 * Enquiry button of the energy gas screen. It checks the network, refuses an empty account number,
 * then locks the button, shows a new progress dialog, stores the entered number on the medium and
 * calls requestBill.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class EnergyGasCompanyPayClickListener implements View.OnClickListener {

    final EnergyGasCompanyMedium medium;

    EnergyGasCompanyPayClickListener(EnergyGasCompanyMedium energyGasCompanyMedium) {
        this.medium = energyGasCompanyMedium;
    }

    @Override
    public void onClick(View v) {

        if (NetworkChecker.getInstance(medium.getApplicationContext()).isNetworkAvailable()) {

            // Only a truly empty string is refused; text made only of spaces passes this check.
            if (medium.accountNumberInput.getText().toString().isEmpty()) {
                Toast.makeText(medium, medium.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                medium.enquiryButton.setClickable(false);
                // A new DialogHelper is created for each enquiry, and the callbacks and listeners
                // dismiss whichever helper this field holds when they run.
                medium.loadingHelper = new DialogHelper(medium);
                medium.loadingHelper.showProgress(true);
                medium.accountNumber = medium.accountNumberInput.getText().toString();

                medium.requestBill();

            }

        } else {
            Toast.makeText(medium, medium.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
