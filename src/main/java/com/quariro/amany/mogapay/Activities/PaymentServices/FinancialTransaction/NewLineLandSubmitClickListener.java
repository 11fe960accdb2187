/*
 * Validates and submits NewLineLand's request in order: a network connection, then non-empty
 * govField, phoneField and nameField, then both attachments. The first check that fails shows a
 * toast and stops. When all pass, it locks the inputs, shows a progress dialog and calls
 * submitNewLine.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class NewLineLandSubmitClickListener implements View.OnClickListener {

    final NewLineLand land;

    NewLineLandSubmitClickListener(NewLineLand land) {
        this.land = land;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(land.getApplicationContext()).isNetworkAvailable()) {
            // Values are not trimmed, so a field holding only spaces passes this check.
            if (land.govField.getText().toString().isEmpty() ||
                    land.phoneField.getText().toString().isEmpty() ||
                    land.nameField.getText().toString().isEmpty()) {
                Toast.makeText(land, land.getResources().
                        getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            } else if (land.firstAttachment.equals("") || land.secondAttachment.equals("")) {
                Toast.makeText(land, land.getResources().getString(R.string.add_twoImage),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Disabling the button and fields before sending keeps a second tap from
                // submitting twice. Each submit also stores a fresh DialogHelper in
                // receiptPrinter.
                land.addButton.setClickable(false);
                land.nameField.setEnabled(false);
                land.govField.setEnabled(false);
                land.phoneField.setEnabled(false);
                land.receiptPrinter = new DialogHelper(land);
                land.receiptPrinter.showProgress(false);
                land.submitNewLine(land.govField.getText().toString(), land.phoneField.getText().toString(),
                        land.nameField.getText().toString());
            }
        }else{
                Toast.makeText(land, land.getResources().getString(R.string.notConnect_internet),
                        Toast.LENGTH_SHORT).show();
            }

        }
    }
