/*
 * Checks the insurance inquiry form when the submit layout is tapped, then starts a request. It
 * needs a network, a non-empty number, an area code for service 298, and both dates for services
 * 568, 569, 570 and 572. Any missing field shows the same fill-all toast. If the form is complete,
 * it stores the number, locks the form, shows progress, and calls requestDetails for the four date
 * services or requestInquiry for all others.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class InsuranceSubmitListener implements View.OnClickListener {
    final InquiryInsurances activity;
    InsuranceSubmitListener(InquiryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()) {
            if(this.activity.insuranceNumberInput.getText().toString().isEmpty()){
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if(this.activity.serviceId.equals("298") && this.activity.areaCodeInput.getText().toString().isEmpty()){
                Toast.makeText(this.activity,this.activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if((this.activity.serviceId.equals("568") || this.activity.serviceId.equals("572") || this.activity.serviceId.equals("569") || this.activity.serviceId.equals("570")) && (this.activity.parameter3Input.getText().toString().isEmpty() || this.activity.parameter4Input.getText().toString().isEmpty())){
                // services 568, 569, 570 and 572 also need both dates
                Toast.makeText(this.activity,this.activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            }else {
                // InquiryResponseCallback later passes the typed number on as the InsuranceNumber
                // extra.
                this.activity.insuranceNumber = this.activity.insuranceNumberInput.getText().toString();
                // Locking the layout stops a second request while one is pending.
                // InquiryResponseCallback makes it clickable again on failure.
                this.activity.showDetailsLayout.setClickable(false);
                this.activity.insuranceNumberInput.setEnabled(false);
                this.activity.helper.showProgress(false);
                // This list must match the date check above, so that every service routed to
                // requestDetails has both dates filled.
                if (this.activity.serviceId.equals("568") || this.activity.serviceId.equals("572") || this.activity.serviceId.equals("569") || this.activity.serviceId.equals("570")){
                    this.activity.requestDetails();
                } else {
                    this.activity.requestInquiry();
                }

            }

        } else {
            // With no network nothing is validated or locked, and the form stays editable.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
