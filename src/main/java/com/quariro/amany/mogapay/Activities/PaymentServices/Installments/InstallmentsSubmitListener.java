/*
 * Validates the enquiry form when submit is tapped and, once every field required for the current
 * service is filled, starts the enquiry. The checks run in order: network, then account number,
 * then fields specific to the service; the first failure shows a toast and stops.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class InstallmentsSubmitListener implements View.OnClickListener {

    final InstallmentsEnquiry enquiry;

    InstallmentsSubmitListener(InstallmentsEnquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View v) {
        // Nothing is validated while offline; an unavailable network shows only the connection
        // message.
        if (NetworkChecker.getInstance(enquiry.getApplicationContext()).isNetworkAvailable()) {
            // The number field is required for every service.
            if (enquiry.number.getText().toString().isEmpty())
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            // These services also require the customer phone field
            else if ((enquiry.serviceId.equals("522") || enquiry.serviceId.equals("545")
                    || enquiry.serviceId.equals("523") || enquiry.serviceId.equals("532")) &&
                    enquiry.customerPhone.getText().toString().isEmpty())
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            else if (enquiry.serviceId.equals("540") &&
                    (enquiry.customerPhone.getText().toString().isEmpty() ||
                            enquiry.parameter3.getText().toString().isEmpty() ||
                            enquiry.parameter4.getText().toString().isEmpty()))
                Toast.makeText(enquiry, enquiry.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            else {
                // Example: for service "540" with the number filled but parameter3 empty, the
                // phone-list check does not apply and the "540" check toasts, so this branch is
                // never reached. The button is made unclickable before sending, so further taps do
                // nothing, and this method never re-enables it.
                enquiry.enquiryButton.setClickable(false);
                // Stored on the enquiry rather than kept locally, so it stays reachable after this
                // method returns.
                enquiry.helper = new DialogHelper(enquiry);
                enquiry.helper.showProgress(true);
                // The number is captured on the enquiry before sendEnquiry runs.
                enquiry.enteredNumber = enquiry.number.getText().toString();
                enquiry.sendEnquiry();
            }
        } else
            Toast.makeText(enquiry, enquiry.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
