/*
 * Handles the inquiry tap. It first requires a network connection, then requires all three text
 * inputs to be non-empty. Only then does it lock the enquiry layout, show progress, copy the
 * inputs into the activity's fields and ask the activity to send the inquiry. Each failed check
 * shows its own toast and changes no state.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

/**
 * Checks network, validates input, shows a loading indicator, then calls
 * {@link GasCompanyEnergyBill#sendInquiry()}.
 */
class BillPayClickListener implements View.OnClickListener {

    final GasCompanyEnergyBill bill;

    BillPayClickListener(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(bill.getApplicationContext()).isNetworkAvailable()) {
            // Only emptiness is checked, so whitespace-only text passes; for example, " " is not
            // empty.
            if (!bill.mobileInput.getText().toString().isEmpty() &&
                    !bill.accountNumberInput.getText().toString().isEmpty() &&
                    !bill.meterReadingInput.getText().toString().isEmpty()) {

                bill.enquiryLayout.setClickable(false);
                // A fresh DialogHelper is made for each inquiry and stored on the activity, where
                // later steps such as the confirm listener reuse it.
                bill.dialogHelper = new DialogHelper(bill);
                bill.dialogHelper.showProgress(true);

                // Copied from the inputs before sendInquiry() is called.
                bill.accountNumber = bill.accountNumberInput.getText().toString();
                bill.meterReading  = bill.meterReadingInput.getText().toString();
                bill.mobileNumber   = bill.mobileInput.getText().toString();

                bill.sendInquiry();

            } else {
                Toast.makeText(bill, bill.getResources().getString(R.string.fill_all_f),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(bill, bill.getResources().getString(R.string.notConnect_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
