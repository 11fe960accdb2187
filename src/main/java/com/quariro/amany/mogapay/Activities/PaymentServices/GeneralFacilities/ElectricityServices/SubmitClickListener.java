/*
 * Starts the bill enquiry for the typed subscriber number. It checks for a network and rejects an
 * empty field with a fill-all-fields toast. Otherwise it locks the enquiry layout, shows a fresh
 * progress dialog, stores the number and calls requestEnquiry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class SubmitClickListener implements View.OnClickListener {
    final SmartMeterCharging charging;

    SubmitClickListener(SmartMeterCharging charging) {
        this.charging = charging;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(charging.getApplicationContext()).isNetworkAvailable()){
            // Only emptiness is checked, so a value of spaces passes and is sent exactly as typed.
            if (charging.subscriberNumberInput.getText().toString().isEmpty()) {
                Toast.makeText(charging, charging.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                charging.enquiryLayout.setClickable(false);
                // A new DialogHelper is created for each enquiry; the callbacks later dismiss
                // whichever instance this field holds.
                charging.messageHelper = new DialogHelper(charging);
                charging.messageHelper.showProgress(true);
                charging.subscriberNo = charging.subscriberNumberInput.getText().toString();
                charging.requestEnquiry();
            }
        }else{
            Toast.makeText(charging,charging.getResources().getString(R.string.notConnect_internet),Toast.LENGTH_SHORT).show();
        }

    }
}
