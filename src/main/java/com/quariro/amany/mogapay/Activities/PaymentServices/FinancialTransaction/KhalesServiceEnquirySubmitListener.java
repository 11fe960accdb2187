/*
 * Turns the KhalesServiceEnquiry form into request state. It writes customerNumber and, when a
 * list is present, cardId onto the activity, swaps in a new progress helper and only then calls
 * sendEnquiry. No network or a missing field stops at a toast and changes no state.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

/**
 * Enquiry button. It validates the input, builds customerNumber, picks cardId from the spinner
 * when a list is present, then sends.
 */
class KhalesServiceEnquirySubmitListener implements android.view.View.OnClickListener {

    final KhalesServiceEnquiry khalesServiceEnquiry;
    KhalesServiceEnquirySubmitListener(KhalesServiceEnquiry khalesServiceEnquiry) {
        this.khalesServiceEnquiry = khalesServiceEnquiry;
    }

    @Override
    public void onClick(View v) {
        // Check Internet Connection
        if (NetworkChecker.getInstance(khalesServiceEnquiry.getApplicationContext()).isNetworkAvailable()) {

            // numberInput is always checked. sharesInput is checked when it is joined below, and
            // the type spinner when there is a list.
            if (khalesServiceEnquiry.numberInput.getText().toString().isEmpty()
                    || (khalesServiceEnquiry.containsList && (khalesServiceEnquiry.serviceType == 0)
                        && khalesServiceEnquiry.sharesInput.getText().toString().isEmpty())
                    || (khalesServiceEnquiry.containsList && khalesServiceEnquiry.typesSpinner.getSelectedItemId() == AdapterView.INVALID_ROW_ID)
            ) {
                // A rejected form leaves the button clickable and sends nothing.
                Toast.makeText(khalesServiceEnquiry,khalesServiceEnquiry.getResources().getString(R.string.fill_all_f),Toast.LENGTH_SHORT).show();

            }else {
                // Disable Button
                khalesServiceEnquiry.enquiryButton.setClickable(false);
                // Progress Helper
                khalesServiceEnquiry.progressDialog = new DialogHelper(khalesServiceEnquiry);
                // The new helper replaces any earlier one, and the enquiry button stays
                // unclickable until other code restores it.
                khalesServiceEnquiry.progressDialog.showProgress(true);

                // The shares part is joined only with a list and serviceType 0. For example,
                // shares 12 and number 345 give "12-345"; in every other case the result is just
                // "345".
                if (khalesServiceEnquiry.containsList && (khalesServiceEnquiry.serviceType == 0)) {
                    khalesServiceEnquiry.customerNumber = khalesServiceEnquiry.sharesInput.getText().toString() + "-" + khalesServiceEnquiry.numberInput.getText().toString();
                } else {
                    khalesServiceEnquiry.customerNumber = khalesServiceEnquiry.numberInput.getText().toString();
                }

                if (khalesServiceEnquiry.containsList) {
                    // The selected item id is used as an index into types, so ids must equal list
                    // positions; for example, id 2 takes types.get(2). INVALID_ROW_ID was already
                    // rejected above, so this never sees it.
                    khalesServiceEnquiry.cardId = khalesServiceEnquiry.types.get(Integer.parseInt(String.valueOf(khalesServiceEnquiry.typesSpinner.getSelectedItemId()))).getServiceId();

                }
                // Request Enquiry
                khalesServiceEnquiry.sendEnquiry();

            }
        } else {
            // Toast no Internet Connection
            Toast.makeText(khalesServiceEnquiry,khalesServiceEnquiry.getResources().getString(R.string.notConnect_internet),Toast.LENGTH_SHORT).show();
        }
    }
}
