package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

/**
 * Checks network, validates input, shows a loading indicator, then calls
 * {@link GasCompanyEnergyBill#inquireBill()}.
 */
class BillPayClickListener implements View.OnClickListener {

    final GasCompanyEnergyBill bill;

    BillPayClickListener(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        // Network is checked before input, so offline users see the connection message even with
        // empty fields.
        if (NetworkChecker.getInstance(bill.getApplicationContext()).isNetworkAvailable()) {
            // All three fields must be non-empty, and whitespace-only input passes.
            if (!bill.userNameInput.getText().toString().isEmpty() &&
                    !bill.billNumberInput.getText().toString().isEmpty() &&
                    !bill.secretKeyInput.getText().toString().isEmpty()) {

                // Disabled before the request so repeated taps cannot send a second inquiry, and
                // this listener never re-enables it.
                bill.payButton.setClickable(false);
                // A new helper is created on each valid tap, and later callbacks dismiss this
                // current one.
                bill.loadingHelper = new DialogHelper(bill);
                bill.loadingHelper.showProgress(true);

                // Copied from the inputs before inquireBill() is called.
                bill.billNumber = bill.billNumberInput.getText().toString();
                bill.secretKey  = bill.secretKeyInput.getText().toString();
                bill.userName   = bill.userNameInput.getText().toString();

                bill.inquireBill();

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
