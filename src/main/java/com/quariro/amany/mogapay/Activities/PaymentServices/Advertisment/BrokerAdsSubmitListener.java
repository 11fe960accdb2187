/*
 * Handles the pay button on the advertisement form. It checks the network, requires all ten inputs
 * to be non-empty, copies their text into the activity's string fields and starts the price
 * enquiry. The copy must happen before fetchPrice, because both the enquiry (serviceValue) and the
 * later payment request read those fields and not the views.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class BrokerAdsSubmitListener implements View.OnClickListener {
    final BrokerAdvertisements adsActivity;

    BrokerAdsSubmitListener(BrokerAdvertisements advertisements) {
        this.adsActivity = advertisements;
    }

    @Override
    public void onClick(View v) {
        boolean isConnected = NetworkChecker
                .getInstance(adsActivity.getApplicationContext())
                .isNetworkAvailable();
        if (isConnected) {
            // Only emptiness of the raw text is checked, so a field holding just spaces passes,
            // and the value field is sent exactly as typed.
            if (!adsActivity.nameInput.getText().toString().isEmpty()
                    && !adsActivity.nationalIdInput.getText().toString().isEmpty()
                    && !adsActivity.lineTypeInput.getText().toString().isEmpty()
                    && !adsActivity.numberInput.getText().toString().isEmpty()
                    && !adsActivity.notesInput.getText().toString().isEmpty()
                    && !adsActivity.subjectInput.getText().toString().isEmpty()
                    && !adsActivity.advertisingFormatInput.getText().toString().isEmpty()
                    && !adsActivity.mobileInput.getText().toString().isEmpty()
                    && !adsActivity.valueInput.getText().toString().isEmpty()
                    && !adsActivity.addressInput.getText().toString().isEmpty()) {
                // The loading dialog opens before the request; BrokerAdsPriceCallback dismisses it
                // on every outcome.
                adsActivity.loadingDialog.showProgress(false);
                adsActivity.serviceValue = adsActivity.valueInput.getText().toString();
                adsActivity.ownerName = adsActivity.nameInput.getText().toString();
                adsActivity.nationalId = adsActivity.nationalIdInput.getText().toString();
                adsActivity.mobileNumber = adsActivity.mobileInput.getText().toString();
                adsActivity.number = adsActivity.numberInput.getText().toString();
                adsActivity.lineType = adsActivity.lineTypeInput.getText().toString();
                adsActivity.advertisingFormat = adsActivity.advertisingFormatInput.getText().toString();
                adsActivity.subject = adsActivity.subjectInput.getText().toString();
                adsActivity.notes = adsActivity.notesInput.getText().toString();
                adsActivity.address = adsActivity.addressInput.getText().toString();

                // Called only after every field above is set, since fetchPrice reads serviceValue.
                adsActivity.fetchPrice();
            } else {
                Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            }
        } else
            Toast.makeText(adsActivity, adsActivity.getResources().getString(R.string.notConnect), Toast.LENGTH_SHORT).show();
    }
}
