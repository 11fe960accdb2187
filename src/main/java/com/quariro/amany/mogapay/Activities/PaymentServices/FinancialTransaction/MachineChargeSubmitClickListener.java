/*
 * Validates the MachineCharge form and requests the service cost on tap. The network check comes
 * first, so an offline user gets the connection toast even when fields are empty.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class MachineChargeSubmitClickListener implements View.OnClickListener {
    final MachineCharge charge;

    MachineChargeSubmitClickListener(MachineCharge charge) {
        this.charge = charge;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(charge.getApplicationContext());
        if (networkChecker.isNetworkAvailable()) {
            // All four inputs are copied to the activity before validation. MachineChargeCallback
            // later parses chargeValue with Double.parseDouble.
            charge.chargeValue = charge.valueInput.getText().toString();
            charge.machineNumber = charge.machineNumberInput.getText().toString();
            charge.machineType = charge.machineTypeInput.getText().toString();
            charge.notes = charge.notesInput.getText().toString();


            // Each of the four fields, notes included, must be non-empty. Whitespace alone passes
            // this check.
            if (charge.machineNumber.isEmpty() || charge.machineType.isEmpty() || charge.chargeValue.isEmpty() || charge.notes.isEmpty()) {
                Toast.makeText(charge, charge.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            } else {
                charge.enquiryLayout.setClickable(false);
                // dialogHelper must be set before sendChargeRequest, because MachineChargeCallback
                // dismisses it on every reply.
                charge.dialogHelper = new DialogHelper(charge);
                charge.dialogHelper.showProgress(true);

                charge.sendChargeRequest();
            }


        } else {
            Toast.makeText(charge, charge.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }
}
