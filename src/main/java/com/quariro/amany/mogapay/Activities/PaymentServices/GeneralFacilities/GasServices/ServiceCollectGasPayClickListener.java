package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

/**
 * Enquiry click of the service collect gas screen. It checks the network, refuses an empty bill
 * number, then locks the enquiry layout, creates a new loader, stores the number as invoiceNumber
 * and calls inquireBill.
 */
class ServiceCollectGasPayClickListener implements View.OnClickListener {

    final ServiceCollectGas gas;

    ServiceCollectGasPayClickListener(ServiceCollectGas serviceCollectGas) {
        this.gas = serviceCollectGas;
    }

    @Override
    public void onClick(View v) {

        if (NetworkChecker.getInstance(gas.getApplicationContext()).isNetworkAvailable()) {

            // Only an empty string is refused; input made only of spaces passes.
            if (gas.billNumberInput.getText().toString().isEmpty()) {
                Toast.makeText(gas, gas.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                // The enquiry layout, rather than a button, is made unclickable to block a second
                // enquiry while this one runs.
                gas.enquiryLayout.setClickable(false);
                // A new loader is made for each enquiry, and the callbacks dismiss whichever
                // loader this field holds when they run.
                gas.loader = new DialogHelper(gas);
                gas.loader.showProgress(true);
                gas.invoiceNumber = gas.billNumberInput.getText().toString();

                gas.inquireBill();

            }

        } else {
            Toast.makeText(gas, gas.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
