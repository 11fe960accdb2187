/*
 * Handles a tap on the enquiry area. If a network connection exists and both inputs hold text, it
 * locks the area, shows progress, copies the inputs into the activity and starts the bill enquiry.
 * Otherwise it shows a toast explaining what is missing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

/**
 * Send an enquiry to the server
 */
class EnquiryClickListener implements View.OnClickListener {
    final PetrotradeBill bill;

    EnquiryClickListener(PetrotradeBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View view) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(bill.getApplicationContext());
        if (networkChecker.isNetworkAvailable()) {
            // Only a completely empty field is rejected, so input made of spaces alone counts as
            // filled.
            if (bill.phoneNumberInput.getText().toString().isEmpty()
                    || bill.clientNumberInput.getText().toString().isEmpty())
                Toast.makeText(bill, bill.getResources().getString(R.string.fill_all_f)
                        , Toast.LENGTH_SHORT).show();
            else {
                // Taps are disabled so a second enquiry cannot start while this one is pending.
                bill.enquiryLayout.setClickable(false);
                // The progress dialog is stored on the activity so later steps in the flow can
                // reach and dismiss the same instance.
                bill.progressDialog = new DialogHelper(bill);
                bill.progressDialog.showProgress(true);
                // These copies must happen before sendEnquiry, which reads clientNumber and
                // phoneNumber from the activity fields rather than from the inputs.
                bill.clientNumber = bill.clientNumberInput.getText().toString();
                bill.phoneNumber = bill.phoneNumberInput.getText().toString();
                bill.sendEnquiry();
            }
        }else
            Toast.makeText(bill, bill.getResources().
                    getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
