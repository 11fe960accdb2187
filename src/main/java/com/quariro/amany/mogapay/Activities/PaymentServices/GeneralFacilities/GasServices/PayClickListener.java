/*
 * Handles the pay button: with a network available it checks the fields each service id requires,
 * then copies the entered values into the activity's shared request fields and calls its inquiry
 * method. Before sending, it disables the enquiry layout and replaces the activity's loading
 * helper with a new one showing progress, the same helper the dialog listener later uses for its
 * error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class PayClickListener implements View.OnClickListener {

    private final NatGasBills bills;

    PayClickListener(NatGasBills bills) {
        this.bills = bills;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker checker = NetworkChecker.getInstance(bills.getApplicationContext());
        if (checker.isNetworkAvailable()) {
            if (bills.customerNumberInput.getText().toString().isEmpty()) {
                Toast.makeText(bills, bills.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if (bills.serviceId.equals("566") && bills.valueInput.getText().toString().isEmpty()) {
                Toast.makeText(bills, bills.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if (bills.serviceId.equals("567") && (bills.valueInput.getText().toString().isEmpty() || bills.meterReadingInput.getText().toString().isEmpty())) {
                Toast.makeText(bills, bills.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else {
                bills.enquiryLayout.setClickable(false);
                bills.loadingHelper = new DialogHelper(bills);
                bills.loadingHelper.showProgress(true);
                // Other service ids leave mobileNumber and extraInfo at their previous values.
                if (bills.serviceId.equals("566")) {
                    bills.mobileNumber = bills.customerNumberInput.getText().toString();
                }
                if (bills.serviceId.equals("567")) {
                    bills.mobileNumber = bills.valueInput.getText().toString();
                    bills.extraInfo = bills.meterReadingInput.getText().toString();
                }
                bills.accountNumber = bills.customerNumberInput.getText().toString();
                bills.sendInquiry();
            }
        } else {
            Toast.makeText(bills, bills.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
